/*
 * User profile as the server returns it; userId, emailCheck and sex are boxed Integers, so each
 * can be null and must be checked before it is unboxed.
 */
package ej.easyjoy.screenlock.cn.vo;

/** sex 0 female, else male; emailCheck 0: the email is not verified. */
public class User {
    public Integer userId;
    public String token;
    public String nickname;
    public String name;
    public String account;
    public String email;
    public Integer emailCheck;
    public Integer sex;
    public String bloodType;
    public String birthday;
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    public String address;
    public String headImg;
}
