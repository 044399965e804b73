/*
 * Retrofit declarations for the account server: sign-in and sign-up, sign-out and account removal,
 * profile and head image, binding an account, email or password, and third-party sign-in. Each
 * method only builds a Call, and the request is sent when the caller executes or enqueues it. Gson
 * turns each JSON reply into the result type, and relative paths resolve under NetManager's base
 * URL.
 */
package ej.easyjoy.screenlock.cn.net

import ej.easyjoy.screenlock.cn.vo.AccountCompleteInfo
import ej.easyjoy.screenlock.cn.vo.AccountCompleteResult
import ej.easyjoy.screenlock.cn.vo.AuthInfoResult
import ej.easyjoy.screenlock.cn.vo.CheckAccountResult
import ej.easyjoy.screenlock.cn.vo.CheckParamsResult
import ej.easyjoy.screenlock.cn.vo.LoginModel
import ej.easyjoy.screenlock.cn.vo.LogoutResult
import ej.easyjoy.screenlock.cn.vo.SignInInfo
import ej.easyjoy.screenlock.cn.vo.SignInResult
import ej.easyjoy.screenlock.cn.vo.SignOutResult
import ej.easyjoy.screenlock.cn.vo.SignUpInfo
import ej.easyjoy.screenlock.cn.vo.SignUpResult
import ej.easyjoy.screenlock.cn.vo.ThirdSignInResult
import ej.easyjoy.screenlock.cn.vo.UpdateAccountInfo
import ej.easyjoy.screenlock.cn.vo.UpdateEmailInfo
import ej.easyjoy.screenlock.cn.vo.UpdatePasswordInfo
import ej.easyjoy.screenlock.cn.vo.UploadResult
import ej.easyjoy.screenlock.cn.vo.UserGoodsResult
import ej.easyjoy.screenlock.cn.vo.UserInfoRequest
import ej.easyjoy.screenlock.cn.vo.UserResult
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The account server's calls. params are the common request params of GlobalInfoManager; token is
 * the session token of the signed-in user.
 */
interface UserHttpService {
    /**
     * The sign-in data goes as a JSON body, while params go in the query string.
     */
    @POST("user/signIn")
    fun userSignIn(@QueryMap params: Map<String, String>, @Body info: SignInInfo): Call<SignInResult>

    /**
     * Built the same way as sign-in: params in the query string and the sign-up data as the body.
     */
    @POST("user/signUp")
    fun userSignUp(@QueryMap params: Map<String, String>, @Body info: SignUpInfo): Call<SignUpResult>

    /**
     * The session token travels in a header named token, as in every call here that needs one.
     */
    @POST("user/signOut")
    fun userSignOut(@QueryMap params: Map<String, String>, @Header("token") token: String): Call<SignOutResult>

    /**
     * token may be null, and Retrofit leaves out a header whose value is null. reason and password
     * go in the query string.
     */
    @POST("user/logout")
    fun userLogout(@QueryMap params: Map<String, String>, @Header("token") token: String?, @Query("reason") reason: String, @Query("password") password: String): Call<LogoutResult>

    /**
     * Needs the token alone; the user data comes back in UserResult.
     */
    @GET("user/info")
    fun getUserInfo(@QueryMap params: Map<String, String>, @Header("token") token: String): Call<UserResult>

    /**
     * Same shape as getUserInfo but answers with the user's goods.
     */
    @GET("user/goods")
    fun getUserGoods(@QueryMap params: Map<String, String>, @Header("token") token: String): Call<UserGoodsResult>

    /**
     * Like the binding calls below, this answers with CheckParamsResult.
     */
    @POST("user/updateInfo")
    fun updateUserInfo(@QueryMap params: Map<String, String>, @Header("token") token: String, @Body info: UserInfoRequest): Call<CheckParamsResult>

    /**
     * The image body is sent as given, with the content type the caller set on the RequestBody.
     */
    @POST("user/uploadHead")
    fun uploadHeadImage(@QueryMap params: Map<String, String>, @Header("token") token: String, @Body image: RequestBody): Call<UploadResult>

    /**
     * Carries no body, only the params and the token.
     */
    @GET("user/checkAccount")
    fun checkAccountPassword(@QueryMap params: Map<String, String>, @Header("token") token: String): Call<CheckAccountResult>

    /**
     * The account and password data go as a JSON body.
     */
    @POST("user/importAccountPassword")
    fun importAccountPassword(@QueryMap params: Map<String, String>, @Header("token") token: String, @Body info: AccountCompleteInfo): Call<AccountCompleteResult>

    /**
     * Each binding call pairs the token with its own body type and answers with CheckParamsResult.
     */
    @POST("user/bindAccount")
    fun bindAccount(@QueryMap params: Map<String, String>, @Header("token") token: String, @Body info: UpdateAccountInfo): Call<CheckParamsResult>

    @POST("user/bindEmail")
    fun bindEmail(@QueryMap params: Map<String, String>, @Header("token") token: String, @Body info: UpdateEmailInfo): Call<CheckParamsResult>

    /**
     * The password change travels in the body, not in the query string.
     */
    @POST("user/updatePassword")
    fun updatePassword(@QueryMap params: Map<String, String>, @Header("token") token: String, @Body info: UpdatePasswordInfo): Call<CheckParamsResult>

    /** bindChoice -1: ask when the third-party account is not bound; 1: sign in without binding. */
    @POST("user/thirdSignIn")
    fun thirdSignIn(@QueryMap params: Map<String, String>, @Query("thirdUserType") thirdUserType: String, @Query("code") code: String, @Query("bindChoice") bindChoice: Int, @Query("force") force: Int, @Query("thirdUserId") thirdUserId: String?): Call<ThirdSignInResult>

    /**
     * Sends the third-party user id and type as query values; unlike in thirdSignIn, thirdUserId
     * can't be null here.
     */
    @POST("user/skipAccountBind")
    fun skipAccountBind(@QueryMap params: Map<String, String>, @Query("thirdUserId") thirdUserId: String, @Query("thirdUserType") thirdUserType: String, @Query("force") isForce: Int): Call<ThirdSignInResult>

    /**
     * Takes only the common params and no token, so it can be called before sign-in.
     */
    @GET("user/aliAuthInfo")
    fun getAliAuthInfo(@QueryMap params: Map<String, String>): Call<AuthInfoResult>

    /**
     * Also needs no token, so it can run before any session exists.
     */
    @GET("user/loginModel")
    fun checkLoginModel(@QueryMap params: Map<String, String>): Call<LoginModel>
}
