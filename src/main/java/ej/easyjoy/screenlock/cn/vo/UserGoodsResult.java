/*
 * Response listing the user's UserGoods entries, with a success flag.
 */
package ej.easyjoy.screenlock.cn.vo;

import java.util.List;

public class UserGoodsResult {
    public boolean success;
    public List<UserGoods> result;
}
