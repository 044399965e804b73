/*
 * Sign-up request holding the account, the password and its confirmation, and a third-party id and
 * type; the constructor copies each argument into the field of the same name and checks nothing.
 */
package ej.easyjoy.screenlock.cn.vo;

public class SignUpInfo {
    public String account;
    public String password;
    public String confirmPassword;
    public String thirdUserId;
    public String thirdUserType;

    public SignUpInfo(String account, String password, String confirmPassword, String thirdUserId, String thirdUserType) {
        this.account = account;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.thirdUserId = thirdUserId;
        this.thirdUserType = thirdUserType;
    }
}
