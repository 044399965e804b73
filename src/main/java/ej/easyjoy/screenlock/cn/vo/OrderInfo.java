/*
 * Order holder with plain public string fields; which of them are filled depends on the payType
 * that the OrderRequest asked for.
 */
package ej.easyjoy.screenlock.cn.vo;

/** WeChat pay fields, and body: the Alipay order string. */
public class OrderInfo {
    public String orderNo;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String body;
}
