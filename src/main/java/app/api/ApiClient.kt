package app.api

import android.content.Context
import com.telrario.paradise.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shop backend's one client, with a user side and a guest side (user id "0"); the guest side is
 * the same service under "guest/". The base URL is the string resource base_url, read by init().
 */
object ApiClient {
    var baseUrl = ""
    val client get() = this
    private val http = OkHttpClient()
    private val services = HashMap<String, ApiService>()

    fun init(context: Context) {
        baseUrl = context.getString(R.string.base_url)
    }

    fun apiService() = service(baseUrl)

    /**
     * Retrofit requires base URLs to end in "/". base_url must end with one, so "guest/" nests
     * under it: "/api/" gives "/api/guest/".
     */
    fun guestApiService() = service(baseUrl + "guest/")

    /**
     * The lock and the URL-keyed map build one service per base URL, even under concurrent calls.
     */
    @Synchronized
    private fun service(url: String) = services.getOrPut(url) {
        Retrofit.Builder().baseUrl(url).client(http).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }
}
