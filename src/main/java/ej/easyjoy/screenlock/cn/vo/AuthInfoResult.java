/*
 * Response holder with one public string field and no logic of its own.
 */
package ej.easyjoy.screenlock.cn.vo;

/** result: the Alipay auth-info string for AuthTask. */
public class AuthInfoResult {
    public String result;
}
