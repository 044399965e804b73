/*
 * Retrofit declarations for listing goods, creating orders and checking pay results. Paths resolve
 * against NetManager's base URL, and nothing is sent until a Call is executed or enqueued.
 */
package ej.easyjoy.screenlock.cn.net

import ej.easyjoy.screenlock.cn.vo.GoodsResult
import ej.easyjoy.screenlock.cn.vo.OrderRequest
import ej.easyjoy.screenlock.cn.vo.OrderResult
import ej.easyjoy.screenlock.cn.vo.PayResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** Goods, orders and pay state on the account server. */
interface SubscribeHttpService {
    @GET("goods/list")
    fun getGoodsList(@QueryMap params: Map<String, String>): Call<GoodsResult>

    /**
     * The order goes as a JSON body through the Gson converter, while the common params go in the
     * query string.
     */
    @POST("order/create")
    fun getOrderInfo(@Header("token") token: String, @QueryMap params: Map<String, String>, @Body request: OrderRequest): Call<OrderResult>

    @GET("order/payResult")
    fun getPayResult(@Header("token") token: String, @QueryMap params: Map<String, String>, @Query("orderNo") orderNo: String): Call<PayResult>
}
