/*
 * Third-party sign-in response holding a status code, a message and a ThirdSignInStateResult.
 */
package ej.easyjoy.screenlock.cn.vo;

/** code 1001: signed in elsewhere; a result without token: the third-party account is not bound yet. */
public class ThirdSignInResult {
    public int code;
    public String message;
    public ThirdSignInStateResult result;
}
