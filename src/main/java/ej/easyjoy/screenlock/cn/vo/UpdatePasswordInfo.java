/*
 * Password change request carrying the old password, the new one with its confirmation, and
 * useType; the constructor stores each as given and does not compare them.
 */
package ej.easyjoy.screenlock.cn.vo;

/** useType 1: the account has no old password. */
public class UpdatePasswordInfo {
    public String oldPassword;
    public String password;
    public String confirmPassword;
    public int useType;

    public UpdatePasswordInfo(String oldPassword, String password, String confirmPassword, int useType) {
        this.oldPassword = oldPassword;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.useType = useType;
    }
}
