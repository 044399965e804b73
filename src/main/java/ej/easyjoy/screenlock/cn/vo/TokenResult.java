/*
 * Holder for the token string that the sign-in and account-completion responses return.
 */
package ej.easyjoy.screenlock.cn.vo;

public class TokenResult {
    public String token;
}
