/*
 * Hands out Retrofit service proxies on a Gson-backed client whose base URL is read again on every
 * request for a service.
 */
package ej.easyjoy.screenlock.cn.net

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services of the account server. Its address is a setting: the system property
 * [BASE_URL_KEY], by default a server on this machine.
 */
object NetManager {
    const val BASE_URL_KEY = "account_server_url"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    private var retrofit: Retrofit? = null

    @Synchronized
    private fun retrofit(): Retrofit {
        val baseUrl = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL)
        // Rebuilds only when the address changes; setting the property to another host, for
        // example, makes the next service use it. Retrofit rejects a base URL that doesn't end in
        // '/'.
        if (retrofit?.baseUrl()?.toString() != baseUrl) {
            retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
        }
        return retrofit!!
    }

    /**
     * The getter is renamed so it doesn't clash on the JVM with getUserHttpService below.
     */
    @get:JvmName("userHttpService")
    val userHttpService: UserHttpService
        get() = retrofit().create(UserHttpService::class.java)

    @get:JvmName("subscribeHttpService")
    val subscribeHttpService: SubscribeHttpService
        get() = retrofit().create(SubscribeHttpService::class.java)

    @JvmStatic
    fun getUserHttpService(): UserHttpService = userHttpService
}
