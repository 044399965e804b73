/*
 * Lists the goods on sale and the signed-in user's goods in two RecyclerViews that share one
 * generic GoodsAdapter with a bind lambda per list. onCreate fetches the sale list on IO and shows
 * the stored user goods at once. Tapping a sale item starts PayActivity for a result with the
 * token and the goods. Result 6 makes updateUserGoods load from the server into the store before
 * showing the list again.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easylocker.cn.databinding.ActivityUserVipBinding
import ej.easyjoy.easylocker.cn.databinding.AdapterGoodsLayoutBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.Goods
import ej.easyjoy.screenlock.cn.vo.UserGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The VIP goods of the server and the user's goods; a goods opens PayActivity.
 */
class UserVipActivity : BaseActivity() {
    companion object {
        private const val PAY_REQUEST_CODE = 6
    }

    lateinit var binding: ActivityUserVipBinding
    var userViewModel: UserViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        binding.backView.setOnClickListener { finish() }
        binding.goodsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.userGoodsRecyclerView.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch(Dispatchers.IO) {
            // An exception or an empty body gives an empty list, so the sale list simply shows
            // nothing.
            val goodsList = try {
                NetManager.subscribeHttpService.getGoodsList(GlobalInfoManager.getInstance().getGlobalParams(this@UserVipActivity)).execute().body()?.result
            } catch (e: Exception) {
                null
            } ?: listOf()
            withContext(Dispatchers.Main) {
                // The adapter is set on Main once the list is ready. Prices get a "¥ " prefix; for
                // example, salePrice 12 shows "¥ 12".
                binding.goodsRecyclerView.adapter = GoodsAdapter(goodsList) { itemBinding, goods ->
                    itemBinding.goodsNameView.text = goods.name
                    itemBinding.goodsMessageView.text = goods.description
                    itemBinding.goodsRealPriceView.text = "¥ " + goods.salePrice
                    itemBinding.goodsCostPriceView.text = "¥ " + goods.costPrice
                    itemBinding.root.setOnClickListener { toPay(goods) }
                }
            }
        }
        // Shows the stored goods without asking the server.
        updateUserGoods()
    }

    private fun toPay(goods: Goods) {
        val intent = Intent(this, PayActivity::class.java)
        // When nobody is signed in, the empty token is passed as it is.
        intent.putExtra("mirror_user_token_key", DataShare.getStringValue("mirror_user_token_key", ""))
        val bundle = Bundle()
        // The goods sits in a nested Bundle under bundle_key, so the receiver must read that
        // bundle first.
        bundle.putParcelable("locker_goods_key", goods)
        intent.putExtra("bundle_key", bundle)
        startActivityForResult(intent, PAY_REQUEST_CODE)
    }

    /** Shows the user's goods of the local store, after loading them from the server when asked. */
    private fun updateUserGoods(fromWeb: Boolean = false) {
        val token = DataShare.getStringValue("mirror_user_token_key", "")
        lifecycleScope.launch(Dispatchers.IO) {
            // The server load is skipped without a token.
            if (fromWeb && !TextUtils.isEmpty(token)) {
                userViewModel!!.checkUserFormWeb(token)
            }
            // With no token the list is empty and the store is not read.
            val userGoodsList = if (TextUtils.isEmpty(token)) listOf() else userViewModel!!.getUserGoodsByToken(token)
            withContext(Dispatchers.Main) {
                // An empty list hides the user goods group and shows the no-subscribe tip instead.
                binding.userGoodsGroup.visibility = if (userGoodsList.isEmpty()) View.GONE else View.VISIBLE
                binding.noSubscribeTipsView.visibility = if (userGoodsList.isEmpty()) View.VISIBLE else View.GONE
                // Only the name and end time are bound for user goods; the price views keep their
                // inflated content.
                binding.userGoodsRecyclerView.adapter = GoodsAdapter(userGoodsList) { itemBinding, userGoods: UserGoods ->
                    itemBinding.goodsNameView.text = userGoods.name
                    itemBinding.goodsMessageView.text = userGoods.endTime
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A payment attempt ended: the user's goods come from the server again.
        if (resultCode == 6) {
            updateUserGoods(true)
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the views directly.
     */
    private class GoodsHolder(val binding: AdapterGoodsLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Generic over the item type so both lists share one row layout; bind fills a row for its
     * item.
     */
    private class GoodsAdapter<T>(private val items: List<T>, private val bind: (AdapterGoodsLayoutBinding, T) -> Unit) :
        RecyclerView.Adapter<GoodsHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsHolder {
            return GoodsHolder(AdapterGoodsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: GoodsHolder, position: Int) {
            bind(holder.binding, items[position])
        }

        override fun getItemCount(): Int = items.size
    }
}
