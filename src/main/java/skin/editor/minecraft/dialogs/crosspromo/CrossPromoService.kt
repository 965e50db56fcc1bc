/*
 * Fetches cross-promotion offers from an HTTP API through Retrofit and keeps the active ones in
 * memory. preloadNativeOffers goes through every NativeCrossPromo entry and calls getOffer for
 * each on the IO dispatcher. It keeps only offers whose active flag is true and stores them for
 * getPreloadedNativeOffers to return later. Offer is Parcelable so it can be passed between
 * Android components.
 */
package skin.editor.minecraft.dialogs.crosspromo

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

import skin.editor.minecraft.R
import skin.editor.minecraft.utils.ServerUrl

object CrossPromoService {

    private val url: String = "https://promo-api.example"
    private val gson: Gson = GsonBuilder().create()
    /**
     * Null below Lollipop. In that case getOffer's non-null assertion throws inside runCatching,
     * every entry yields null, and preloading leaves the cache null.
     */
    private val retrofit: CrossPromoAPI? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Retrofit.Builder()
            .baseUrl(ServerUrl.of(url))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getHttpClient())
            .build()
            .create(CrossPromoAPI::class.java)
    } else {
        null
    }

    /**
     * Any failure is caught by runCatching and becomes null: a network error, an HTTP error, a
     * parse error or the missing client. Locale.toString gives forms such as "en_US".
     */
    suspend fun getOffer(nativeCrossPromo: NativeCrossPromo)
            = withContext(Dispatchers.IO) { runCatching {
        retrofit!!.getOffer(nativeCrossPromo.appmetricaApplicationId, "android", Locale.getDefault().toString())
    }.getOrNull() }

    /**
     * Only preloadNativeOffers writes this. Null means either not loaded yet or no active offers;
     * it is never an empty list.
     */
    private var preloadedNativeOffers: List<NativeOffer>? = null

    suspend fun preloadNativeOffers() {
        val nativeOffers = mutableListOf<NativeOffer>()

        // Requests run one after another in enum order. With the two entries below, the list holds
        // at most two offers, in that order.
        for (nativeCrossPromo in NativeCrossPromo.values()) {
            val offer = getOffer(nativeCrossPromo) ?: continue
            // isActive is nullable, and both null and false skip the offer.
            if (offer.isActive != true) continue

            nativeOffers += NativeOffer(
                nativeCrossPromo = nativeCrossPromo,
                offer = offer
            )
        }

        // An empty result is stored as null, so callers cannot tell "no active offers" from "not
        // preloaded yet".
        preloadedNativeOffers = if (nativeOffers.isEmpty()) {
            null
        } else {
            nativeOffers
        }
    }

    fun getPreloadedNativeOffers() = preloadedNativeOffers

    interface CrossPromoAPI {
        @GET("cross-promo/api/offer")
        suspend fun getOffer(
            @Query("appmetrica_application_id") appmetricaApplicationId: String,
            @Query("platform") platform: String,
            @Query("locale") locale: String,
        ): Offer
    }

    private fun getHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // BODY logs the full request and response bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * JSON keys map to fields through SerializedName. writeToParcel and createFromParcel must keep
     * the same field order.
     */
    data class Offer(
        @SerializedName("app_name")
        val appName: String,
        @SerializedName("button_url")
        val buttonUrl: String,
        @SerializedName("active")
        val isActive: Boolean?,
        @SerializedName("id")
        val id: Long,
        @SerializedName("banner_image")
        val bannerImage: String,
        @SerializedName("button_text")
        val buttonText: String,
        @SerializedName("banner_description")
        val bannerDescription: String,
        @SerializedName("analytics_name")
        val analyticsName: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(appName)
            writeString(buttonUrl)
            // Presence flag first, then the value when present
            if (isActive == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Null writes a single 0. True writes 1 then 1, and false writes 1 then 0.
                writeInt(if (isActive) 1 else 0)
            }
            writeLong(id)
            writeString(bannerImage)
            writeString(buttonText)
            writeString(bannerDescription)
            writeString(analyticsName)
        }

        companion object CREATOR : Parcelable.Creator<Offer> {
            /**
             * Reads fields in writeToParcel's order. The second readInt runs only when the
             * presence flag is nonzero, matching the write side. requireNotNull throws if a string
             * slot reads null.
             */
            override fun createFromParcel(parcel: Parcel): Offer = Offer(
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readLong(),
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
            )
            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
        }
    }

    /**
     * Each entry pairs the id sent as the appmetrica_application_id query parameter with a
     * drawable resource id.
     */
    enum class NativeCrossPromo(
        val appmetricaApplicationId: String,
        val image: Int,
    ) {

        ROBLOX(
            appmetricaApplicationId = "APPMETRICA_APP_ID_ROBLOX",
            image = R.drawable.skins_catalog_cross_promo_roblox
        ),
        MINECRAFT_MODS(
            appmetricaApplicationId = "APPMETRICA_APP_ID_MINECRAFT_MODS",
            image = R.drawable.skins_catalog_cross_promo_minecraft
        )
    }

    /**
     * Keeps the enum entry, and so its image, together with the offer fetched for it.
     */
    data class NativeOffer(
        val nativeCrossPromo: NativeCrossPromo,
        val offer: Offer
    )
}
