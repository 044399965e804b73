/*
 * Email change request with the new email, the password and verifyType, all set through the
 * constructor.
 */
package ej.easyjoy.screenlock.cn.vo;

/** verifyType 1: no password given. */
public class UpdateEmailInfo {
    public String email;
    public String password;
    public int verifyType;

    public UpdateEmailInfo(String email, String password, int verifyType) {
        this.email = email;
        this.password = password;
        this.verifyType = verifyType;
    }
}
