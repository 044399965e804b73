/*
 * A square ViewGroup that places one ImageView per float button model, spaced evenly on a circle,
 * and puts any other child, such as the centre item, in the middle. setFloatButtonResource
 * rebuilds the ring views and wires their clicks to the listener. onMeasure and onLayout size and
 * place them from startAngle, and the touch methods change startAngle as the finger turns round
 * the centre, then request a new layout.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ej.easyjoy.easylocker.cn.R

/**
 * The round menu of display style 1: the float buttons on a circle round the centre item
 * (id_circle_menu_item_center). Unless isNoFling is set, dragging turns the circle.
 */
class CircleMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    var isNoFling = false
    /**
     * -90 degrees puts the first button straight above the centre, since screen y grows downward.
     */
    private var startAngle = -90.0
    private var lastAngle = 0.0
    private val itemViews = ArrayList<ImageView>()
    private var onMenuItemClickListener: OnMenuItemClickListener? = null

    /**
     * Puts one button per model on the circle. With isLock, buttons that do nothing on the lock
     * screen show their dark icon; with isEdit, empty slots show the "no content" background.
     */
    fun setFloatButtonResource(models: List<FloatButtonModel>?, isLock: Boolean, isEdit: Boolean) {
        // Only the previous ring views are removed, so the centre child stays across calls.
        itemViews.forEach { removeView(it) }
        itemViews.clear()
        models?.forEachIndexed { index, model ->
            val imageView = ImageView(context)
            // Types from 17 up that carry a package name and no image resource show that package's
            // app icon over the no content background.
            if (model.type >= 17 && !TextUtils.isEmpty(model.packageName) && model.imageResource == 0) {
                imageView.setImageDrawable(PackageUtils.getAppIcon(context, model.packageName!!))
                imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
            } else if (model.type == FloatButtonUtils.NONE && isEdit) {
                imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
            } else {
                imageView.setBackgroundResource(
                    if (isLock && !model.isLockEnable && model.imageResourceDark != 0) model.imageResourceDark else model.imageResource
                )
            }
            // index is the model's position in the list, which is also its slot on the ring.
            imageView.setOnClickListener { onMenuItemClickListener?.itemClick(it, model, index) }
            itemViews.add(imageView)
            addView(imageView)
        }
        findViewById<View>(R.id.id_circle_menu_item_center)?.setOnClickListener {
            onMenuItemClickListener?.itemCenterClick(it)
        }
    }

    fun setOnMenuItemClickListener(onMenuItemClickListener: OnMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = Math.min(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        )
        setMeasuredDimension(size, size)
        // Ring buttons are exactly a fifth of the side and other children at most a third. A side
        // of 500 px gives 100 px buttons and a centre of up to 166 px.
        val itemSpec = MeasureSpec.makeMeasureSpec(size / 5, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ImageView && child in itemViews) {
                child.measure(itemSpec, itemSpec)
            } else {
                val centerSpec = MeasureSpec.makeMeasureSpec(size / 3, MeasureSpec.AT_MOST)
                child.measure(centerSpec, centerSpec)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val size = measuredWidth
        val center = size / 2
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !in itemViews) {
                child.layout(
                    center - child.measuredWidth / 2, center - child.measuredHeight / 2,
                    center + child.measuredWidth / 2, center + child.measuredHeight / 2
                )
            }
        }
        if (itemViews.isEmpty()) return
        val itemSize = size / 5
        // The radius keeps each button inside the square. A side of 500 gives centre 250, button
        // 100 and radius 200, and the first button at angle -90 lands at x 200, y 0.
        val radius = center - itemSize / 2
        // Four buttons are spaced 90 degrees apart at -90, 0, 90 and 180, which puts them top,
        // right, bottom and left.
        val step = 360.0 / itemViews.size
        itemViews.forEachIndexed { index, view ->
            val angle = Math.toRadians(startAngle + step * index)
            val x = center + (radius * Math.cos(angle)).toInt() - itemSize / 2
            val y = center + (radius * Math.sin(angle)).toInt() - itemSize / 2
            view.layout(x, y, x + itemSize, y + itemSize)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) lastAngle = touchAngle(ev)
        // A tap goes through to the buttons; only a move that turns more than 5 degrees from the
        // down point is taken over for dragging the ring.
        return !isNoFling && ev.action == MotionEvent.ACTION_MOVE && Math.abs(touchAngle(ev) - lastAngle) > 5
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isNoFling) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_MOVE) {
            val angle = touchAngle(event)
            // The ring turns by the angle the finger swept since the last move. A jump between 180
            // and -180 adds a whole turn, which leaves every position unchanged.
            startAngle += angle - lastAngle
            lastAngle = angle
            requestLayout()
        }
        // Returning true keeps the move events coming after a down that no button took.
        return true
    }

    private fun touchAngle(event: MotionEvent): Double {
        // Angle of the touch around the view's centre in degrees, from -180 to 180, with 0 to the
        // right and 90 downward.
        return Math.toDegrees(Math.atan2((event.y - height / 2).toDouble(), (event.x - width / 2).toDouble()))
    }

    interface OnMenuItemClickListener {
        fun itemClick(view: View?, floatButtonModel: FloatButtonModel, index: Int)
        fun itemCenterClick(view: View?)
    }
}
