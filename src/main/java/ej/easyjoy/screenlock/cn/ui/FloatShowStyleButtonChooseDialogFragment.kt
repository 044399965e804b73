/*
 * Shows a full-height bottom sheet where the user picks a floating button style from three grids
 * (system, common and user) or clears the choice. onCreateView inflates the binding. onViewCreated
 * then wires three adapters, and their clicks and the clean button all go to the one listener set
 * through setOnItemClickListener. The lists are built on the IO dispatcher while a wait view is
 * shown, then handed to the adapters on the main thread. The companion holds one shared instance
 * and onDestroyView clears it, so getInstance returns a new fragment once the previous sheet's
 * view is gone.
 */
package ej.easyjoy.screenlock.cn.ui

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentFloatShowStyleButtonChooseDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloatShowStyleButtonChooseDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Shared instance handed out by getInstance; onDestroyView resets it only while it still
         * points at this fragment.
         */
        private var floatShowStyleButtonChooseDialogFragment: FloatShowStyleButtonChooseDialogFragment? =
            null

        /**
         * One shared instance until its view is destroyed; the null check is repeated inside the
         * lock so two callers that both pass the first check still create only one fragment.
         */
        fun getInstance(): FloatShowStyleButtonChooseDialogFragment {
            if (floatShowStyleButtonChooseDialogFragment == null) {
                synchronized(FloatShowStyleButtonChooseDialogFragment::class.java) {
                    if (floatShowStyleButtonChooseDialogFragment == null) {
                        floatShowStyleButtonChooseDialogFragment =
                            FloatShowStyleButtonChooseDialogFragment()
                    }
                }
            }
            return floatShowStyleButtonChooseDialogFragment!!
        }
    }

    private var hasData: MutableList<FloatButtonModel>? = null
    /**
     * Receives every pick from all three grids and the clean button; while it is null those clicks
     * do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Assigned in onCreateView, so onViewCreated and the coroutine it starts can use it; reading
     * it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFloatShowStyleButtonChooseDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFloatShowStyleButtonChooseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sizing happens here rather than in onCreateView because the dialog window and its
     * design_bottom_sheet container exist only once the dialog is shown, which the non-null
     * assertions below rely on.
     */
    override fun onStart() {
        super.onStart()
        //自定义dialog的大小,但是要在dialog显示之后才能获取到
        val window = dialog!!.window
        val wm = requireActivity().windowManager
        val dm = DisplayMetrics()
        //获取屏幕信息
        wm!!.defaultDisplay.getMetrics(dm)
        val height = dm.heightPixels
        val bottomSheet: FrameLayout = window!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheet.setBackgroundResource(ej.easyjoy.easylocker.cn.R.color.transparent)
        //获取bottomSheet的LayoutParams
        val layoutParams = bottomSheet.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出框的高度
        bottomSheet.layoutParams = layoutParams
        //获取BottomSheetBehavior
        val behavior = BottomSheetBehavior.from(bottomSheet)
        //设置弹出高度
        behavior.peekHeight = height
        //设置状态
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing sends the model from getNoneFloatButton through the same listener as a grid
        // pick, so the caller handles both cases in one place.
        binding.cleanButton.setOnClickListener {
            onItemClickListener?.onItemClick(FloatButtonUtils.getNoneFloatButton())
        }
        val systemAdapter = FloatShowStyleButtonAdapter()
        // Five columns per row in each grid; for example, 12 entries fill three rows and the last
        // row holds two.
        binding.systemRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.systemRecyclerView.adapter = systemAdapter
        systemAdapter.setOnItemClickListener(object : FloatShowStyleButtonAdapter.OnItemClickListener{
            override fun onItemClick(floatButtonModel: FloatButtonModel) {
                onItemClickListener?.onItemClick(floatButtonModel)
            }
        })
        val commonAdapter = FloatShowStyleButtonAdapter()
        binding.commonRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.commonRecyclerView.adapter = commonAdapter
        commonAdapter.setOnItemClickListener(object : FloatShowStyleButtonAdapter.OnItemClickListener{
            override fun onItemClick(floatButtonModel: FloatButtonModel) {
                onItemClickListener?.onItemClick(floatButtonModel)
            }
        })
        val userAdapter = FloatShowStyleButtonAdapter()
        binding.userRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.userRecyclerView.adapter = userAdapter
        userAdapter.setOnItemClickListener(object : FloatShowStyleButtonAdapter.OnItemClickListener{
            override fun onItemClick(floatButtonModel: FloatButtonModel) {
                onItemClickListener?.onItemClick(floatButtonModel)
            }
        })
        // The wait view stays up and the grids stay hidden until the background load below posts
        // its lists.
        binding.waitView.visibility = View.VISIBLE
        binding.floatModelGroup.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            val showSystem = arrayListOf<FloatButtonModel>()
            val showCommon = arrayListOf<FloatButtonModel>()
            val showUser = arrayListOf<FloatButtonModel>()
            // The common grid gets the custom buttons; this read sits outside the try below.
            FloatButtonUtils.getCustomFloatButtons(requireContext()).forEach {
                showCommon.add(it)
            }
            // If any step in this block throws, the catch lets the coroutine go on, and each grid
            // shows whatever was added before that point, for example system buttons but no user
            // apps.
            try {
                FloatButtonUtils.getSystemFloatButtons().forEach {
                    showSystem.add(it)
                }
                //weather
                var hasWeather = false
                // Apps returned for true go into the system grid, while the call with false
                // further down fills the user grid.
                val installApps = PackageUtils.getInstallApps(requireContext(), true)
                installApps.forEach {
                    // 15 is the type the weather entries built below carry, so an installed entry
                    // of that type means no extra weather button is added.
                    if (it.type == 15) {
                        hasWeather = true
                    }
                }
                // Lowercasing the brand lets "OPPO" and "oppo" both match. realme and oppo devices
                // get the com.coloros.weather2 entry and MIUI devices get com.miui.weather2; the
                // brand branch is checked first, and other devices get no extra entry.
                if (!hasWeather && (Build.BRAND.lowercase() == "realme" || Build.BRAND.lowercase() == "oppo")) {
                    val floatButtonModel =
                        FloatButtonModel(
                            15,
                            ej.easyjoy.easylocker.cn.R.drawable.float_button_weather,
                            ej.easyjoy.easylocker.cn.R.drawable.float_button_weather_icon_dark,
                            false,
                            "天气", "com.coloros.weather2"
                        )
                    installApps.add(floatButtonModel)
                } else if (!hasWeather && XiaomiPermissionUtilities.isMIUI()) {
                    val floatButtonModel =
                        FloatButtonModel(
                            15,
                            ej.easyjoy.easylocker.cn.R.drawable.float_button_weather,
                            ej.easyjoy.easylocker.cn.R.drawable.float_button_weather_icon_dark,
                            false,
                            "天气", "com.miui.weather2"
                        )
                    installApps.add(floatButtonModel)
                }
                installApps.forEach {
                    showSystem.add(it)
                }
                PackageUtils.getInstallApps(requireContext(), false).forEach {
                    showUser.add(it)
                }
            } catch (e: Exception) {
            }
            // Visibility changes and submitList touch views and adapters, so this part switches
            // back to the main dispatcher.
            withContext(Dispatchers.Main) {
                binding.waitView.visibility = View.GONE
                binding.floatModelGroup.visibility = View.VISIBLE
                systemAdapter.submitList(showSystem)
                userAdapter.submitList(showUser)
                commonAdapter.submitList(showCommon)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(floatButtonModel: FloatButtonModel)
    }

    fun setHasData(data: MutableList<FloatButtonModel>) {
        hasData = data
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared instance is dropped with its view, so it keeps no closed sheet alive.
        if (floatShowStyleButtonChooseDialogFragment === this) floatShowStyleButtonChooseDialogFragment = null
    }
}
