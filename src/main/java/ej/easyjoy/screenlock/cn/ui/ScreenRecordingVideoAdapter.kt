/*
 * Shows a list of recorded video files as rows, each with a first-frame thumbnail, name, duration,
 * size and five action buttons. ListAdapter diffs each submitted list with the callback below.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the file and the adapter's current
 * listener to the holder's bind. Every button press is passed to that single OnItemClickListener,
 * along with the row's File.
 */
package ej.easyjoy.screenlock.cn.ui

import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ej.easyjoy.easylocker.cn.databinding.AdapterScreenRecordingVideoBinding

import java.io.File

class ScreenRecordingVideoAdapter : ListAdapter<File, ScreenRecordingVideoAdapter.ScreenRecordingViewHolder>(object : DiffUtil.ItemCallback<File>() {
    /**
     * Both checks compare Files with equals, which compares their paths. A file rewritten at the
     * same path therefore counts as unchanged, and its row is not rebound.
     */
    override fun areItemsTheSame(oldItem: File, newItem: File): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: File, newItem: File): Boolean {
        return oldItem == newItem
    }
}) {

    // Stays null until setOnItemClickListener is called. Each bind reads it at that moment, so
    // rows bound before a listener is set keep a null one and ignore taps until they are rebound.
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: ScreenRecordingViewHolder, position: Int) {
        // currentList is the list last applied by submitList, so position indexes into that list.
        val item = currentList[position]
        holder.bind(item, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenRecordingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to itself.
        val binding = AdapterScreenRecordingVideoBinding.inflate(inflater, parent, false)
        return ScreenRecordingViewHolder(binding)
    }

    class ScreenRecordingViewHolder(var binding: AdapterScreenRecordingVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: File, listener:  OnItemClickListener?) {
            // Thumbnail from the first frame of the video
            Glide.with(binding.root.context).setDefaultRequestOptions(RequestOptions().frame(0L).centerCrop())
                .load(item.path).into(binding.videoPictureView)
            binding.pathView.text = item.name

            // Any failure while reading metadata, such as an unreadable file or a non-numeric
            // duration, is swallowed, and the row shows 00:00:00 and the file's size, not the text
            // of the file it was bound to before.
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(item.path)
                // A file with no duration entry gives null, which becomes "0" and shows as
                // 00:00:00. A value such as "65000" shows as 00:01:05.
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?: "0"
                val time = duration.toLong()
                binding.durationView.text = "时长：" + TimeUtils.getTimeText(time)
                // This runs after the duration step, so when that step throws the catch sets it.
                binding.sizeView.text = "大小：" + ScreenRecordingController.getInstance().getFileMemorySize(item)
            }catch (e: Exception) {
                binding.durationView.text = "时长：" + TimeUtils.getTimeText(0)
                binding.sizeView.text = "大小：" + ScreenRecordingController.getInstance().getFileMemorySize(item)
            } finally {
                // Frees the retriever's native resources and file handle, on success or failure.
                retriever.release()
            }

            // Each lambda captures this bind's item and listener, so a recycled row reports the
            // file it shows now.
            binding.moveButton.setOnClickListener {
                if (null != listener) listener.onMove(item)
            }

            binding.renameButton.setOnClickListener {
                if (null != listener) listener.onRename(item)
            }

            binding.shareButton.setOnClickListener {
                if (null != listener) listener.onShare(item)
            }

            binding.deleteButton.setOnClickListener {
                if (null != listener) listener.onDelete(item)
            }

            binding.rootView.setOnClickListener {
                if (null != listener) listener.onPlay(item)
            }
        }
    }

    // Each callback receives the File of the tapped row. The adapter itself moves, renames,
    // shares, deletes or plays nothing.
    interface OnItemClickListener {
        fun onMove(file: File)
        fun onRename(file: File)
        fun onShare(file: File)
        fun onDelete(file: File)
        fun onPlay(file: File)
    }
}
