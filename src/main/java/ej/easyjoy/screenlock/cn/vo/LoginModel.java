/*
 * Response object holding a single int, with no behaviour of its own.
 */
package ej.easyjoy.screenlock.cn.vo;

/** result 1: the carrier one-key login is offered. */
public class LoginModel {
    public int result;
}
