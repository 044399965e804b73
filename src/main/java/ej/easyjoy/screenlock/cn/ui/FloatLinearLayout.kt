/*
 * A LinearLayout that lets its children handle taps but takes over a touch gesture once it turns
 * into a drag.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class FloatLinearLayout(context: Context, attributes: AttributeSet) : LinearLayout(context, attributes) {

    /**
     * Down point in this view's coordinates. It is not updated on moves, so each offset is the
     * total drift since the down.
     */
    private var lastX = 0f
    private var lastY = 0f

    // Intercepts the gesture once it has moved more than 30 px from the down point
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            val x = ev.x
            val y = ev.y
            when(ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                    lastY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = x - lastX
                    val offsetY = y - lastY
                    // For a down at (100, 100) and a move to (120, 135), offsetY is 35, so the
                    // gesture is taken. Children then get ACTION_CANCEL, and later events go to
                    // this view's onTouchEvent.
                    if (Math.abs(offsetX) > 30 || Math.abs(offsetY) > 30) {
                        return true
                    }
                }
            }
            return false
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }
}
