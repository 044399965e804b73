/*
 * One goods entry for a user; its boxed fields can be null, and endTime stays a string.
 */
package ej.easyjoy.screenlock.cn.vo;

/** goodsTypeId 13 with status 1 is an active VIP. */
public class UserGoods {
    public Integer goodsId;
    public String name;
    public Integer goodsTypeId;
    public Integer status;
    public String endTime;
}
