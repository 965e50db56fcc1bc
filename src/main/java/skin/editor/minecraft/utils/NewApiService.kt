/*
 * Fetches the remote ad and feature config through Retrofit and keeps it in appConfig for the rest
 * of the app to read. The Retrofit API is built when the object is first accessed, with a Gson
 * converter and an OkHttp client that logs full request and response bodies. prepareConfig must
 * finish before appConfig holds anything. On any failure it leaves appConfig unchanged, which is
 * null by default.
 */
package skin.editor.minecraft.utils

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NewApiService {

    private val url = ServerUrl.of("https://cp.appstudio.example")
    private val gson: Gson = GsonBuilder().create()
    private val retrofit: GetApi? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) null else {
        Retrofit
            .Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getHttpClient())
            .build()
            .create(GetApi::class.java)
    }

    private fun getHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()

        logging.level = HttpLoggingInterceptor.Level.BODY

        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(1, TimeUnit.MINUTES)
            .build()

        return client
    }

    var appConfig: ResponseApi? = null
        private set

    suspend fun prepareConfig() {
        withContext(Dispatchers.IO) {
            try {
                // Below Lollipop the API field is null, so !! throws; the Throwable catch absorbs
                // this, and appConfig stays null on those devices.
                val response = retrofit!!.getAdsConfig(
                    "android",
                    "skin.editor.minecraft",
                    "1.7.1"
                )

                if (response.isSuccessful) {
                    val config = response.body()

                    Log.d("Api", "request success; needShowAds: $config")
                    Log.d("Api", "NewApi url: $url")

                    // A successful response may still carry a null body, which is stored as is.
                    appConfig = config
                } else {
                    Log.d("Api", "request not success; needShowAds: true")
                }
            } catch (e: Throwable) {
                Log.d("Api", "request not success; exception; needShowAds: true")
            }
        }
    }

    /**
     * Below Lollipop a null value counts as enabled, since only false returns false; from Lollipop
     * on, only an explicit true does.
     */
    fun checkAdsConfigAsEnabled(adsEnabled: Boolean?): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return (adsEnabled == false).not()
        } else {
            return adsEnabled == true
        }
    }

    /**
     * Below Lollipop only an explicit false returns true; from Lollipop on, anything but true,
     * null included, returns true.
     */
    fun checkAdsConfigAsDisabled(adsDisabled: Boolean?): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return (adsDisabled == false)
        } else {
            return (adsDisabled == true).not()
        }
    }

    private fun getMockConfig(): ResponseApi {
        return ResponseApi(
            ResponseAds(true, true, true, true, true),
            ResponseDiscord(true, true, "http://pikabu.ru"),
            ResponsePush(true),
            ResponseTutorial(false)
        )
    }

}
