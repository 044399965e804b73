/*
 * Payment status response with one boolean field and no logic.
 */
package ej.easyjoy.screenlock.cn.vo;

/** result: whether the order is paid. */
public class PayResult {
    public boolean result;
}
