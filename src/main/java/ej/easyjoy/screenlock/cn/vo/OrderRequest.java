/*
 * Order request naming the goods id to buy and the payment channel, both set through the
 * constructor.
 */
package ej.easyjoy.screenlock.cn.vo;

/** payType "alipay" or "wxpay". */
public class OrderRequest {
    public int goodsId;
    public String payType;

    public OrderRequest(int goodsId, String payType) {
        this.goodsId = goodsId;
        this.payType = payType;
    }
}
