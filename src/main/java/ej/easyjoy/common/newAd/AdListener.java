/*
 * Gives the ad wrappers four hooks, click, close, error with a message and show, that default to
 * doing nothing.
 */
package ej.easyjoy.common.newAd;

/**
 * Callbacks of the ad wrappers in this package; every method is empty, so a caller overrides only
 * what it needs.
 */
public abstract class AdListener {
    public void adClick() {
    }

    public void adClose() {
    }

    public void adError(String message) {
    }

    public void adShow() {
    }
}
