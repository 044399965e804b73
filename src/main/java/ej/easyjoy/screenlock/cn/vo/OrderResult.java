/*
 * Order creation response whose result holds the OrderInfo used for payment.
 */
package ej.easyjoy.screenlock.cn.vo;

public class OrderResult {
    public boolean success;
    public String message;
    public OrderInfo result;
}
