/*
 * Lets the user buy one Goods item passed in the launching intent, paying with either of two pay
 * types. Pressing pay fetches an order from the server on the IO dispatcher, then registers
 * PayCallback and hands the order to the WeChat SDK or to the Alipay PayTask. Both paths end in
 * checkPayInfo, which reads the shared PayCallback.callback state (isPayState and orderInfo), asks
 * the server whether that order was paid, and opens PayResultActivity with the answer. For WeChat
 * this check runs in onResume after the user returns from the other app; for Alipay it runs as
 * soon as payV2 returns.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import ej.easyjoy.easylocker.cn.databinding.ActivityPayBinding
import ej.easyjoy.easylocker.cn.wxapi.PayCallback
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.manager.QuickSignInManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.vo.AliPayResult
import ej.easyjoy.screenlock.cn.vo.Goods
import ej.easyjoy.screenlock.cn.vo.OrderInfo
import ej.easyjoy.screenlock.cn.vo.OrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ej.easyjoy.easylocker.cn.R

class PayActivity : BaseActivity() {

  private var token: String? = null
  lateinit var binding : ActivityPayBinding

  /**
   * The selected pay type starts as Alipay; onResume uses it to decide whether a pending WeChat
   * payment should be checked.
   */
  var payType = PAY_TYPE_ALI

  companion object {
    const val PAY_TYPE_WECHAT = "wxpay"
    const val PAY_TYPE_ALI = "alipay"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPayBinding.inflate(layoutInflater)
    setContentView(binding.root)
    token = intent.getStringExtra("mirror_user_token_key")
    val data = intent.getBundleExtra("bundle_key")
    val goods = data?.getParcelable<Goods>("locker_goods_key")

    // A callback left over from an earlier payment is dropped, so no check acts on it until toPay
    // registers a new one.
    if (PayCallback.callback != null) {
      PayCallback.unregisterCallback()
    }
    // The screen cannot work without both values, because the network calls later force-unwrap
    // token.
    if (TextUtils.isEmpty(token) || goods == null) {
      finish()
      Toast.makeText(this, "支付调起失败", Toast.LENGTH_SHORT).show()
      return
    }
    binding.backView.setOnClickListener{
      finish()
    }
    binding.goodsNameView.text = goods!!.name
    binding.goodsPriceView.text = "¥ " + goods!!.salePrice
    val goodsId = goods!!.id
    payType = PAY_TYPE_ALI
    binding.aliButton.setOnClickListener {
      binding.aliStateView.setImageResource(R.drawable.settings_check_icon)
      binding.weChatStateView.setImageResource(R.drawable.settings_uncheck_icon)
      payType = PAY_TYPE_ALI
    }
    binding.weChatButton.setOnClickListener {
      binding.weChatStateView.setImageResource(R.drawable.settings_check_icon)
      binding.aliStateView.setImageResource(R.drawable.settings_uncheck_icon)
      payType = PAY_TYPE_WECHAT
    }
    binding.payButton.setOnClickListener {
      toPay(goodsId!!, payType)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    PayCallback.unregisterCallback()
  }

  override fun onResume() {
    super.onResume()
    // This also runs on first show, when no callback is registered yet; checkPayInfo then does
    // nothing.
    if (payType == PAY_TYPE_WECHAT) {
      checkPayInfo()
    }
  }

  private fun checkPayInfo() {
    if (PayCallback.callback != null) {
      val callback = PayCallback.callback!!
      // toAliPay sets 0 on success and 1 otherwise. Any value other than 0 shows a toast, and a
      // null orderInfo does nothing.
      if (callback.isPayState == 0) {
        val order = callback.orderInfo
        if (order != null) {
          lifecycleScope.launch(Dispatchers.IO) {
            val isPay = getPayResult(order)
            withContext(Dispatchers.Main) {
              val intent = Intent(this@PayActivity, PayResultActivity::class.java)
              if (isPay) {
                intent.putExtra("user_pay_state_key", true)
              } else {
                intent.putExtra("user_pay_state_key", false)
              }
              // The result code is set before finishing, so the activity that launched this one
              // receives it.
              setResult(6)
              startActivity(intent)
              finish()
            }
          }
        }
      } else {
        Toast.makeText(this, "支付异常", Toast.LENGTH_SHORT).show()
      }
    }
  }

  /**
   * Blocks on execute, so it is only called from the IO dispatcher. Returns null when the response
   * is not successful or when any exception is thrown, including a null body.
   */
  private fun getOrder(goodsId: Int, payType: String): OrderInfo? {
    try {
      val response = NetManager.subscribeHttpService.getOrderInfo(token!!, GlobalInfoManager.instance
          .getGlobalParams(this), OrderRequest(goodsId, payType)).execute()
      if (response.isSuccessful) {
        val res = response.body()!!
        return res.result
      }
    } catch (e: Exception) {
    }
    return null
  }

  /**
   * Unlike getOrder, this does not check isSuccessful. An error response has a null body, so the
   * force-unwrap throws and the catch turns that into false.
   */
  private fun getPayResult(order: String): Boolean {
    try {
      val response = NetManager.subscribeHttpService.getPayResult(
          token!!,
          GlobalInfoManager.instance.getGlobalParams(this),
          order
      ).execute()
      val result = response.body()!!
      return result.result
    } catch (e: Exception) {
    }
    return false
  }

  private fun toPay(goodsId: Int, payType: String) {
    lifecycleScope.launch(Dispatchers.IO) {
      val orderInfo = getOrder(goodsId, payType)
      withContext(Dispatchers.Main) {
        orderInfo?.let {
          // The callback is registered only once an order exists. The WeChat branch stores orderNo
          // now because the onResume check needs it; the Alipay path takes the order from the SDK
          // result instead.
          PayCallback.registerCallback()
          if (payType == PAY_TYPE_WECHAT) {
            val callback = PayCallback.callback!!
            callback.orderInfo = it.orderNo
            toWeChatPay(it)
          } else {
            toAliPay(it)
          }
        } ?: run {
          Toast.makeText(this@PayActivity, "获取商品订单失败", Toast.LENGTH_SHORT).show()
        }
      }
    }
  }
  

  private fun toWeChatPay(info: OrderInfo) {
    //微信支付
    val req = PayReq()
    req.appId = info.appId
    req.partnerId = info.partnerId
    req.prepayId = info.prepayId
    req.packageValue = info.packageValue
    req.nonceStr = info.nonceStr
    req.timeStamp = info.timeStamp
    req.sign = info.sign
    // Throws if QuickSignInManager has not set wxApi before the user pays.
    QuickSignInManager.wxApi!!.sendReq(req)
  }

  private fun toAliPay(info: OrderInfo) {
    lifecycleScope.launch(Dispatchers.IO) {
      val params = info.body
      val alipay = PayTask(this@PayActivity)
      // payV2 blocks until the user finishes in the SDK, which is why this runs on the IO
      // dispatcher.
      val map = alipay.payV2(params, true)
      val payResult = AliPayResult(map)
      val aliPayResultInfo = payResult.aliPayResultInfo
      //支付成功
      if (aliPayResultInfo != null && aliPayResultInfo.resultStatus == "9000" && !TextUtils.isEmpty(aliPayResultInfo.order)) {
        val callback = PayCallback.callback!!
        callback.isPayState = 0
        callback.orderInfo = aliPayResultInfo.order!!
      } else {
        val callback = PayCallback.callback!!
        callback.isPayState = 1
      }
      withContext(Dispatchers.Main) {
        checkPayInfo()
      }
    }
  }

}
