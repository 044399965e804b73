/*
 * Request holder that pairs a phone number with a password and its confirmation, all filled in
 * that order by the one constructor.
 */
package ej.easyjoy.screenlock.cn.vo;

public class AccountCompleteInfo {
    public String tel;
    public String password;
    public String confirmPassword;

    public AccountCompleteInfo(String tel, String password, String confirmPassword) {
        this.tel = tel;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }
}
