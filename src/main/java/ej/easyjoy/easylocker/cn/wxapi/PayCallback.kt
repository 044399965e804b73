package ej.easyjoy.easylocker.cn.wxapi

class PayCallback {
    var orderInfo: String? = null
        private set
    /**
     * A new callback starts in the error state until setPayState is called.
     */
    var isPayState = isPayError
        private set

    fun setOrderInfo(orderInfo: String) {
        this.orderInfo = orderInfo
    }

    fun setPayState(payState: Int) {
        isPayState = payState
    }

    companion object {
        const val isPaySuccess = 0
        const val isPayError = 1

        //支付回调单例
        private var payCallback: PayCallback? = null

        //获取支付回调接口
        fun getCallback(): PayCallback? {
            return payCallback
        }

        //注册回调接口
        fun registerCallback() {
            // Registering again keeps the existing instance and its state.
            if (payCallback == null) {
                //同步回调接口
                synchronized(PayCallback::class) {
                    if (payCallback == null) {
                        payCallback = PayCallback()
                    }
                }
            }
        }

        //注销支付回调接口
        fun unregisterCallback() {
            // After this, getCallback returns null until the next registerCallback.
            payCallback = null
        }
    }
}
