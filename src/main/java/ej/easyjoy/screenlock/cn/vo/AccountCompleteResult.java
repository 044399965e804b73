/*
 * Response with a success flag, a message and the TokenResult that holds the token.
 */
package ej.easyjoy.screenlock.cn.vo;

/** A new token replaces the old one. */
public class AccountCompleteResult {
    public boolean success;
    public String message;
    public TokenResult result;
}
