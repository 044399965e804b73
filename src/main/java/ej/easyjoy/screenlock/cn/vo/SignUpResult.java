/*
 * Sign-up response with a success flag and a server message.
 */
package ej.easyjoy.screenlock.cn.vo;

public class SignUpResult {
    public boolean success;
    public String message;
}
