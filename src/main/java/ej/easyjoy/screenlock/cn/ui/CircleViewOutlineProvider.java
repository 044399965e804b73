/*
 * Gives a view an oval outline that fills its bounds, so a square view clipped to its outline
 * becomes a circle.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class CircleViewOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
