/*
 * Keeps the signed-in user and the user's goods as Gson JSON in the user_store SharedPreferences,
 * under the keys user_<token> and user_goods_<token>. Reads and commit() writes block, so they
 * belong on IO. checkUserFormWeb fetches both from the server and writes them through updateUser
 * and insertUserGoods. A single LiveData follows the last token passed to getUserLiveDataByToken,
 * and updateUser posts to it only for that token.
 */
package ej.easyjoy.screenlock.cn.user

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.vo.User
import ej.easyjoy.screenlock.cn.vo.UserGoods

/**
 * The local store of the signed-in user and the user's goods, kept by token (SharedPreferences
 * with Gson). The blocking calls run on IO.
 */
class UserViewModel(application: Application) : AndroidViewModel(application) {
    private val preferences = application.getSharedPreferences("user_store", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val userLiveData = MutableLiveData<User?>()
    var liveToken: String? = null

    fun getUserByToken(token: String): User? {
        // A missing key gives a null string, which Gson turns into a null User.
        return gson.fromJson(preferences.getString("user_$token", null), User::class.java)
    }

    fun getUserLiveDataByToken(token: String): LiveData<User?> {
        // Records which token the LiveData follows. The value is set with setValue, which needs
        // the main thread.
        liveToken = token
        userLiveData.value = getUserByToken(token)
        return userLiveData
    }

    fun updateUser(user: User) {
        // commit() writes synchronously, so a read right after sees the new user.
        preferences.edit().putString("user_${user.token}", gson.toJson(user)).commit()
        if (user.token == liveToken) {
            // postValue lets this be called from IO.
            userLiveData.postValue(user)
        }
    }

    fun deleteUserByToken(token: String) {
        preferences.edit().remove("user_$token").commit()
    }

    fun getUserGoodsByToken(token: String): List<UserGoods> {
        val type = object : TypeToken<List<UserGoods>>() {}.type
        // When no goods are stored, an empty list is returned instead of null.
        return gson.fromJson<List<UserGoods>>(preferences.getString("user_goods_$token", null), type) ?: listOf()
    }

    fun insertUserGoods(token: String, userGoods: List<UserGoods>) {
        preferences.edit().putString("user_goods_$token", gson.toJson(userGoods)).commit()
    }

    fun deleteUserGoodsByToken(token: String) {
        preferences.edit().remove("user_goods_$token").commit()
    }

    /**
     * Blocking: loads the user and the user's goods of this token from the server into the store.
     */
    fun checkUserFormWeb(token: String) {
        // Any exception ends the whole load silently: a failed user call also skips the goods
        // call, and the store keeps its old data.
        try {
            val params = GlobalInfoManager.getInstance().getGlobalParams(getApplication())
            val user = NetManager.userHttpService.getUserInfo(params, token).execute().body()?.result
            if (user != null) {
                // The server user is tagged with the token so updateUser stores it under
                // user_<token> and can notify the LiveData.
                user.token = token
                updateUser(user)
            }
            val userGoods = NetManager.userHttpService.getUserGoods(params, token).execute().body()?.result
            // A null goods answer leaves the stored goods as they were; an empty list replaces
            // them.
            if (userGoods != null) {
                insertUserGoods(token, userGoods)
            }
        } catch (e: Exception) {
        }
    }
}
