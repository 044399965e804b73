/*
 * Account change request with the new account, its int type, the password and verifyType, all
 * copied from the constructor in field order.
 */
package ej.easyjoy.screenlock.cn.vo;

/** verifyType 1: no password given. */
public class UpdateAccountInfo {
    public String account;
    public int accountType;
    public String password;
    public int verifyType;

    public UpdateAccountInfo(String account, int accountType, String password, int verifyType) {
        this.account = account;
        this.accountType = accountType;
        this.password = password;
        this.verifyType = verifyType;
    }
}
