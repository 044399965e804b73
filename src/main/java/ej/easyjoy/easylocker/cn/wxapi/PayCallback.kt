package ej.easyjoy.easylocker.cn.wxapi

class PayCallback {
    var orderInfo: String? = null
    /**
     * A new callback starts in the error state until isPayState is set.
     */
    var isPayState = isPayError

    companion object {
        const val isPaySuccess = 0
        const val isPayError = 1

        //支付回调单例
        private var payCallback: PayCallback? = null

        //获取支付回调接口
        val callback: PayCallback?
            get() = payCallback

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
            // After this, callback is null until the next registerCallback.
            payCallback = null
        }
    }
}
