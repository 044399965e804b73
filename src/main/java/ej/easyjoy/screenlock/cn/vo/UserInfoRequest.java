/*
 * Profile update request whose fields mirror the editable part of User, leaving out the ids,
 * account, email and token. The ten-argument constructor assigns in field order, so swapping two
 * neighbouring String arguments such as cityCode and areaCode still compiles and sends the wrong
 * data.
 */
package ej.easyjoy.screenlock.cn.vo;

public class UserInfoRequest {
    public String nickname;
    public String name;
    public String birthday;
    public Integer sex;
    public String bloodType;
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    public String address;
    public String headImg;

    public UserInfoRequest(String nickname, String name, String birthday, Integer sex, String bloodType,
                           String provinceCode, String cityCode, String areaCode, String address, String headImg) {
        this.nickname = nickname;
        this.name = name;
        this.birthday = birthday;
        this.sex = sex;
        this.bloodType = bloodType;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.address = address;
        this.headImg = headImg;
    }
}
