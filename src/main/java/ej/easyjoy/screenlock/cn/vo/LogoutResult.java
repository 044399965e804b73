/*
 * Logout response whose success is a boxed Boolean, so unlike the other results it can hold null,
 * and unboxing it then throws.
 */
package ej.easyjoy.screenlock.cn.vo;

public class LogoutResult {
    public Boolean success;
    public String message;
}
