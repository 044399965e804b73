/*
 * Damped sine: 2^(-10t)·sin((t − f/4)·2π/f) + 1. It is 0 at t 0, overshoots 1, and settles near 1
 * by t 1; factor f sets the oscillation period.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.view.animation.Interpolator;

public class SpringScaleInterpolator implements Interpolator {
    private float factor;

    public SpringScaleInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
