/*
 * Fragment for the recording settings page. Each of the six setting rows shows the stored choice's
 * name. Tapping a row opens a drop-down built from getSettingsItems; picking an entry stores its
 * value under the row's key and relabels the row. Three switches write their booleans straight to
 * DataShare. ScreenRecordingService reads the same keys and calls hasVipSettings, so these values
 * and VIP marks decide what gets recorded and what is refused.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.AdapterPopupWindowScreenRecordingSettingsBinding
import ej.easyjoy.easylocker.cn.databinding.FragmentRecordingHomeBinding
import ej.easyjoy.easylocker.cn.databinding.PopupWindowScreenRecordingSettingsBinding
import java.io.File

/**
 * The main screen's recording page (page 1): the recording settings, each chosen from a popup
 * list, and the files row that opens the recordings (after the mix progress while mixing).
 */
class RecordingHomeFragment : Fragment() {

    lateinit var binding: FragmentRecordingHomeBinding
    var settingsPopupWindow: PopupWindow? = null

    /**
     * value is what gets stored for the setting. isVip marks a choice that ScreenRecordingService
     * turns away for users who are not VIP.
     */
    class SettingsItem(val name: String, val value: Int, val isVip: Boolean = false)

    class SettingsViewHolder(val binding: AdapterPopupWindowScreenRecordingSettingsBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These are the keys that hasVipSettings checks. A setting left out of this list could
         * hold a VIP-only value without raising the notice.
         */
        private val SETTINGS_KEYS = listOf(
            IntentExtras.SCREEN_RECORDING_SOUND_KEY, IntentExtras.SCREEN_RECORDING_CAMERA_PREVIEW_SETTINGS_KEY,
            IntentExtras.SCREEN_RECORDING_ORIENTATION_KEY, IntentExtras.SCREEN_RECORDING_DISPLAY_SIZE_KEY,
            IntentExtras.SCREEN_RECORDING_FPS_KEY, IntentExtras.SCREEN_RECORDING_BITRATE_KEY
        )

        /** The choices of a setting: the first is the service's default; marked ones are for VIP users only. */
        fun getSettingsItems(context: Context, key: String): List<SettingsItem> {
            // Sound and camera values come from resource arrays, and the list puts the off choice
            // first. So the list order differs from the array order: sound uses indices 2, 0 and
            // 1.
            val sound = context.resources.getIntArray(R.array.recording_sound_value)
            val camera = context.resources.getIntArray(R.array.recording_camera_value)
            return when (key) {
                IntentExtras.SCREEN_RECORDING_SOUND_KEY ->
                    listOf(SettingsItem("无声音", sound[2]), SettingsItem("麦克风", sound[0]), SettingsItem("系统声音", sound[1]))
                IntentExtras.SCREEN_RECORDING_CAMERA_PREVIEW_SETTINGS_KEY ->
                    listOf(SettingsItem("关闭", camera[2]), SettingsItem("方形", camera[0]), SettingsItem("圆形", camera[1]))
                IntentExtras.SCREEN_RECORDING_ORIENTATION_KEY -> listOf(SettingsItem("竖屏", 0), SettingsItem("横屏", 1))
                IntentExtras.SCREEN_RECORDING_DISPLAY_SIZE_KEY -> listOf(SettingsItem("720P", 720), SettingsItem("1080P", 1080, true))
                IntentExtras.SCREEN_RECORDING_FPS_KEY -> listOf(SettingsItem("30帧", 30), SettingsItem("60帧", 60, true))
                else -> listOf(SettingsItem("4Mbps", 4), SettingsItem("8Mbps", 8, true))
            }
        }

        private fun getStoredItem(context: Context, key: String): SettingsItem? {
            val items = getSettingsItems(context, key)
            // An unset key reads as the first choice's value, for example 30 for the frame rate.
            val value = DataShare.getValue(key, items[0].value)
            // Returns null when the stored value is in no list, for example a stored 25 for the
            // frame rate. Such a row shows no text and does not count as VIP.
            return items.firstOrNull { it.value == value }
        }

        /** True when a stored choice is one for VIP users only. */
        fun hasVipSettings(context: Context): Boolean {
            // This is true if any single setting is on a VIP choice, for example 60 frames stored
            // while the other five keep their defaults.
            return SETTINGS_KEYS.any { getStoredItem(context, it)?.isVip == true }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecordingHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSettingsRow(binding.recordingSoundGroup, binding.recordingSoundView, IntentExtras.SCREEN_RECORDING_SOUND_KEY)
        initSettingsRow(binding.recordingCameraShowGroup, binding.recordingCameraShowView, IntentExtras.SCREEN_RECORDING_CAMERA_PREVIEW_SETTINGS_KEY)
        initSettingsRow(binding.recordingOrientationGroup, binding.recordingOrientationView, IntentExtras.SCREEN_RECORDING_ORIENTATION_KEY)
        initSettingsRow(binding.recordingDisplaySizeGroup, binding.recordingDisplaySizeView, IntentExtras.SCREEN_RECORDING_DISPLAY_SIZE_KEY)
        initSettingsRow(binding.recordingFpsGroup, binding.recordingFpsView, IntentExtras.SCREEN_RECORDING_FPS_KEY)
        initSettingsRow(binding.recordingBitrateGroup, binding.recordingBitrateView, IntentExtras.SCREEN_RECORDING_BITRATE_KEY)
        // The countdown and float-controller switches default to on; shake-to-end defaults to off.
        binding.recordingCountdownStartCheck.isChecked = DataShare.getBooleanValue(IntentExtras.SCREEN_RECORDING_COUNTDOWN_START_KEY, true)
        binding.recordingCountdownStartCheck.setOnCheckedChangeListener { _, isChecked ->
            DataShare.putValue(IntentExtras.SCREEN_RECORDING_COUNTDOWN_START_KEY, isChecked)
        }
        binding.recordingFloatShowCheck.isChecked = DataShare.getBooleanValue(IntentExtras.SCREEN_RECORDING_FLOAT_SHOW_KEY, true)
        binding.recordingFloatShowCheck.setOnCheckedChangeListener { _, isChecked ->
            DataShare.putValue(IntentExtras.SCREEN_RECORDING_FLOAT_SHOW_KEY, isChecked)
        }
        binding.recordingShakeEndCheck.isChecked = DataShare.getBooleanValue(IntentExtras.SCREEN_RECORDING_SHAKE_END_KEY)
        binding.recordingShakeEndCheck.setOnCheckedChangeListener { _, isChecked ->
            DataShare.putValue(IntentExtras.SCREEN_RECORDING_SHAKE_END_KEY, isChecked)
        }
        binding.screenRecordingPathView.text = ScreenRecordingController.getInstance().getScreenRecordingDir(requireContext())
        binding.screenRecordingFilesGroup.setOnClickListener {
            // While mixing, the progress comes first and the list opens when it closes.
            if (ScreenRecordingService.mixFileState != ScreenRecordingService.MixFileState.IDLE) {
                val fragment = RecordingMixFileDialogFragment()
                fragment.setOnDismissListener(object : RecordingMixFileDialogFragment.OnDismissListener {
                    override fun onDismiss() {
                        startActivity(Intent(requireContext(), ScreenRecordingVideoActivity::class.java))
                    }
                })
                fragment.show(childFragmentManager, "mix_file")
            } else {
                startActivity(Intent(requireContext(), ScreenRecordingVideoActivity::class.java))
            }
        }
    }

    /** The files row shows the recordings' total size, as the list measures them. */
    override fun onResume() {
        super.onResume()
        // listFiles gives null while the folder does not exist yet, and the elvis turns that into
        // 0 bytes.
        val files = File(ScreenRecordingController.getInstance().getScreenRecordingDir(requireContext())).listFiles()
        // Only plain files whose name contains ".mp4" anywhere are summed; folders are skipped.
        val size = files?.filter { it.isFile && it.name.contains(".mp4") }?.sumOf { it.length() } ?: 0L
        binding.screenRecordingFilesSizeView.text = ScreenRecordingController.getInstance().getFileMemorySize(size)
    }

    private fun initSettingsRow(group: View, valueView: TextView, key: String) {
        valueView.text = getStoredItem(requireContext(), key)?.name
        group.setOnClickListener {
            // The list is rebuilt on every tap rather than kept from the first one.
            showSettingsPopup(group, getSettingsItems(requireContext(), key)) {
                // Every choice is stored here, VIP or not; the VIP check happens only when a
                // recording starts.
                DataShare.putValue(key, it.value)
                valueView.text = it.name
            }
        }
    }

    private fun showSettingsPopup(anchor: View, items: List<SettingsItem>, onSelect: (SettingsItem) -> Unit) {
        val popupBinding = PopupWindowScreenRecordingSettingsBinding.inflate(layoutInflater)
        // The popup is focusable, so a tap outside closes it and it takes key events while open.
        val popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        popupBinding.recyclerView.adapter = object : RecyclerView.Adapter<SettingsViewHolder>() {
            override fun getItemCount(): Int = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
                return SettingsViewHolder(AdapterPopupWindowScreenRecordingSettingsBinding.inflate(layoutInflater, parent, false))
            }

            override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
                val item = items[position]
                holder.binding.nameView.text = item.name
                holder.binding.vipView.visibility = if (item.isVip) View.VISIBLE else View.GONE
                // Each row draws its divider above itself, so the first row has none.
                holder.binding.dividerView.visibility = if (position == 0) View.GONE else View.VISIBLE
                holder.binding.root.setOnClickListener {
                    onSelect(item)
                    // The choice is applied before the popup closes.
                    popupWindow.dismiss()
                }
            }
        }
        popupWindow.showAsDropDown(anchor)
        settingsPopupWindow = popupWindow
    }
}
