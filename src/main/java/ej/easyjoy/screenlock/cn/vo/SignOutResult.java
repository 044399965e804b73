/*
 * Sign-out response with a success flag and a message.
 */
package ej.easyjoy.screenlock.cn.vo;

public class SignOutResult {
    public boolean success;
    public String message;
}
