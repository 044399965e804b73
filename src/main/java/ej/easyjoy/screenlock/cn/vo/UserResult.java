/*
 * User info response with success, a message and the User profile.
 */
package ej.easyjoy.screenlock.cn.vo;

public class UserResult {
    public boolean success;
    public String message;
    public User result;
}
