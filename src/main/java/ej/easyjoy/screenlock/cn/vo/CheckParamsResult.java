/*
 * Parameter check response with a boolean result, a numeric code and a message.
 */
package ej.easyjoy.screenlock.cn.vo;

/** code 10010: the phone already owns its own account. */
public class CheckParamsResult {
    public boolean result;
    public int code;
    public String message;
}
