/*
 * Gives a view a rounded-rectangle outline covering its full width and height with a corner radius
 * of 10, and logs the size on each call.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RectViewOutlineProvider extends ViewOutlineProvider{
    @Override
    public void getOutline(View view, Outline outline) {
        Log.e("dkfdkfkfkfk","view.getWidth()="+view.getWidth()+"...view.getHeight()="+view.getHeight());

        outline.setRoundRect(0,0, 0+ view.getWidth(), view.getHeight(), 10);
    }
}
