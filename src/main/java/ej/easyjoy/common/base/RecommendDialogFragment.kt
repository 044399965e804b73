/*
 * Shows a dialog that lists products in a RecyclerView, with a transparent window background and a
 * size set relative to the screen. onCreateView inflates the binding, and onViewCreated then reads
 * that binding. onViewCreated gives the adapter the optional button resource and the products that
 * ProductUtils returns for this app's package name. The button resource only reaches the adapter
 * if setButtonRes runs before the view is created.
 */
package ej.easyjoy.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ej.easyjoy.easylocker.cn.databinding.FragmentRecommendDialogBinding

class RecommendDialogFragment : DialogFragment() {
    lateinit var binding: FragmentRecommendDialogBinding
    /**
     * This stays null unless setButtonRes is called. The adapter receives it once, in
     * onViewCreated, so later changes never reach it.
     */
    private var buttonRes: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both the dialog and its window must already exist here, because each !! throws if it is
        // null.
        getDialog()!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 加载自定义布局文件
        binding = FragmentRecommendDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        getDialog()!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 宽度设为屏幕宽度的7/8，高度设为屏幕高度的2/3
        val layoutParams = getDialog()!!.getWindow()!!.getAttributes()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Integer math truncates. For example, a 1080x1920 display gives a width of 945 and a
        // height of 1280.
        layoutParams.width = width * 7 / 8
        layoutParams.height = height * 2 / 3
        // onStart runs each time the dialog starts, so the size is recomputed from the current
        // display metrics every time.
        getDialog()!!.getWindow()!!.setAttributes(layoutParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val adapter = RecommendDialogAdapter()
            adapter.setButtonRes(buttonRes)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
            adapter.submit(ProductUtils.getOurProduct(requireContext().packageName))
        }
    }

    /**
     * This has no effect on a dialog whose view already exists.
     */
    fun setButtonRes(res: Int) {
        buttonRes = res
    }

}
