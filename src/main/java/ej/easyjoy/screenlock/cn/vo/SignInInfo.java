/*
 * Sign-in request body built by one constructor call whose arguments follow the field order; force
 * and signInType are plain ints that are sent as given, with no checking here.
 */
package ej.easyjoy.screenlock.cn.vo;

/** Account and password sign-in, or a bind to a third-party id (thirdUserId/thirdUserType); force 1 ends another session. */
public class SignInInfo {
    public String account;
    public String password;
    public String thirdUserId;
    public String thirdUserType;
    public int force;
    public int signInType;

    public SignInInfo(String account, String password, String thirdUserId, String thirdUserType, int force, int signInType) {
        this.account = account;
        this.password = password;
        this.thirdUserId = thirdUserId;
        this.thirdUserType = thirdUserType;
        this.force = force;
        this.signInType = signInType;
    }
}
