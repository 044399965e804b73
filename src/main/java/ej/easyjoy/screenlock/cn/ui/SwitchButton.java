/*
 * An image switch that shows one of two backgrounds and keeps an on/off flag; taps change the flag
 * and notify the listener, while setState from code changes it silently.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import ej.easyjoy.easylocker.cn.R;

/**
 * On/off switch of the older settings page: a tap flips the state and tells the listener;
 * setState only shows a state.
 */
public class SwitchButton extends ImageView {
    public interface OnChangeListener {
        void onChange(SwitchButton sb, boolean state);
    }

    private boolean state;
    private OnChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts off without notifying, since no listener can be set yet.
        setState(false, false);
        setOnClickListener(v -> {
            // The state is flipped before the listener runs, so onChange receives the new value.
            setState(!state, true);
            if (listener != null) {
                listener.onChange(this, state);
            }
        });
    }

    public void setState(boolean on, boolean animate) {
        state = on;
        setBackgroundResource(on ? R.mipmap.button_on : R.mipmap.button_off);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }
}
