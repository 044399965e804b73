/*
 * Declares an empty class with no fields or methods.
 */
package ej.easyjoy.screenlock.cn.ui;

public class RotateLock {
}
