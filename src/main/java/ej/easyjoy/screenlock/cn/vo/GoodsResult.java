/*
 * Product list response with a success flag and the list of Goods on offer.
 */
package ej.easyjoy.screenlock.cn.vo;

import java.util.List;

public class GoodsResult {
    public boolean success;
    public List<Goods> result;
}
