/*
 * Sign-in response with success, a code, a message and the TokenResult that carries the session
 * token.
 */
package ej.easyjoy.screenlock.cn.vo;

/** code 1001: the account is signed in elsewhere. */
public class SignInResult {
    public boolean success;
    public int code;
    public String message;
    public TokenResult result;
}
