/*
 * Wires the app's managers and network clients into Hilt's application-wide component. Providers
 * tagged @Singleton are created once and shared. Gson, the logging interceptor, the HTTP clients,
 * the Retrofit APIs and the parameters manager are built anew on each injection. Each network API
 * provider returns null below API 21 or when its HTTP client is null, and its consumers take it as
 * nullable. Purchase validation runs on the two-minute client, while launch-flow config and
 * cross-promo share the client named Timeout10seconds.
 */
package skin.editor.minecraft.di

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager
import skin.editor.minecraft.common.ads.AdmobAppOpenAdsManager
import skin.editor.minecraft.common.ads.IronSourceAdsManager
import skin.editor.minecraft.common.ads.IronSourceBannerAdsManager
import skin.editor.minecraft.common.ads.IronSourceInterstitialAdsManager
import skin.editor.minecraft.common.ads.IronSourceRewardedAdsManager
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl
import skin.editor.minecraft.common.coordinator.AppCoordinatorImpl
import skin.editor.minecraft.common.coordinator.RetrofitAppLaunchFlowConfigApi
import skin.editor.minecraft.common.crosspromo.RetrofitCrossPromoApi
import skin.editor.minecraft.common.metrics.AdjustEventRepositoryImpl
import skin.editor.minecraft.common.subscription.PurchaseValidationParametersManagerImpl
import skin.editor.minecraft.common.subscription.RetrofitPurchaseValidationApi
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.contentlimited.ContentLimitedManager
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigApi
import skin.editor.minecraft.core.crosspromo.CrossPromoManager
import skin.editor.minecraft.core.crosspromo.network.CrossPromoApi
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.validation.PurchaseValidationParametersManager
import skin.editor.minecraft.core.subscription.validation.network.PurchaseValidationApi
import skin.editor.minecraft.core.utils.isAtLeastSdk21
import skin.editor.minecraft.utils.ServerUrl

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Combines the app-open manager with the interstitial, rewarded and banner managers into one
     * AdsManager. Each part is injected from its own binding.
     */
    @Provides
    @Singleton
    fun provideAdsManager(
        application: Application,
        appOpenAdsManager: AdmobAppOpenAdsManager,
        interstitialAdsManager: IronSourceInterstitialAdsManager,
        rewardedAdsManager: IronSourceRewardedAdsManager,
        bannerAdsManager: IronSourceBannerAdsManager,
    ): AdsManager {
        return IronSourceAdsManager(
            application = application,
            appOpenAdsManager = appOpenAdsManager,
            interstitialAdsManager = interstitialAdsManager,
            rewardedAdsManager = rewardedAdsManager,
            bannerAdsManager = bannerAdsManager
        )
    }

    /**
     * Obtained from SubscriptionManager.getInstance rather than a constructor. Below API 21 the
     * validation API and the Adjust repository arrive as null, and this module always supplies
     * null for the AppsFlyer repository.
     */
    @Provides
    @Singleton
    fun provideSubscriptionManager(
        @ApplicationContext context: Context,
        purchaseValidationApi: PurchaseValidationApi?,
        purchaseValidationParametersManager: PurchaseValidationParametersManager,
        adjustEventRepository: AdjustHelper.EventRepository?,
        appsFlyerEventRepository: AppsFlyerEventRepository?,
    ): SubscriptionManager {
        return SubscriptionManager.getInstance(
            context = context,
            purchaseValidationApi = purchaseValidationApi,
            purchaseValidationParametersManager = purchaseValidationParametersManager,
            adjustEventRepository = adjustEventRepository,
            appsFlyerEventRepository = appsFlyerEventRepository
        )
    }

    /**
     * Depends on the AdsManager and SubscriptionManager singletons above, so it receives the same
     * shared instances.
     */
    @Provides
    @Singleton
    fun provideContentLimitedManager(
        adsManager: AdsManager,
        subscriptionManager: SubscriptionManager
    ): ContentLimitedManager {
        return ContentLimitedManagerImpl(adsManager, subscriptionManager)
    }

    /**
     * Always returns a manager, even when crossPromoApi is null below API 21.
     */
    @Provides
    @Singleton
    fun provideCrossPromoManager(
        crossPromoApi: CrossPromoApi?,
    ): CrossPromoManager {
        return CrossPromoManager(crossPromoApi = crossPromoApi)
    }

    /**
     * Passes the nullable cross-promo manager, config API and event repositories through
     * unchanged, along with the PreferenceManager under the name oldPreferenceManager.
     */
    @Provides
    @Singleton
    fun provideAppCoordinator(
        application: Application,
        subscriptionManager: SubscriptionManager,
        adsManager: AdsManager,
        crossPromoManager: CrossPromoManager?,
        appLaunchFlowConfigApi: AppLaunchFlowConfigApi?,
        adjustEventRepository: AdjustHelper.EventRepository?,
        appsFlyerEventRepository: AppsFlyerEventRepository?,
        oldPreferenceManager: PreferenceManager,
    ): AppCoordinator {
        return AppCoordinatorImpl(
            application = application,
            subscriptionManager = subscriptionManager,
            adsManager = adsManager,
            crossPromoManager = crossPromoManager,
            appLaunchFlowConfigApi = appLaunchFlowConfigApi,
            adjustEventRepository = adjustEventRepository,
            appsFlyerEventRepository = appsFlyerEventRepository,
            oldPreferenceManager = oldPreferenceManager,
        )
    }

    @Provides
    @Singleton
    fun provideAdjustEventRepository(
    ): AdjustHelper.EventRepository? {
        // On API 21 and above this returns the AdjustEventRepositoryImpl object itself, not a new
        // instance; below that it returns null. This matches the SDK 21 guard in
        // fetchAdjustDeviceId.
        return when (isAtLeastSdk21()) {
            true -> AdjustEventRepositoryImpl
            false -> null
        }
    }

    @Provides
    fun provideGson(): Gson {
        // Lenient parsing accepts JSON that strict mode rejects, such as unquoted names.
        return GsonBuilder().setLenient().create()
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Level BODY logs headers and full request and response bodies.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    @Provides
    @Named("Timeout2Minutes")
    fun provideHttpClientTimeout2Minutes(
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient? {
        // Connect, read and write each time out after two minutes. A null here below API 21 in
        // turn makes the purchase validation API null.
        return when (isAtLeastSdk21()) {
            true -> OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .build()

            false -> null
        }
    }

    @Provides
    @Named("Timeout10seconds")
    fun provideHttpClientTimeout10Seconds(
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient? {
        return when (isAtLeastSdk21()) {
            // The builder is left unchanged, so this client keeps OkHttp's default timeouts.
            true -> OkHttpClient.Builder().build()
            false -> null
        }
    }

    @Provides
    fun provideAppLaunchFlowConfigApi(
        gson: Gson,
        @Named("Timeout10seconds")
        okHttpClient: OkHttpClient?
    ): AppLaunchFlowConfigApi? {
        // Both the SDK check and the client null check must pass; if either fails, the result is
        // null instead of a Retrofit proxy.
        return when (isAtLeastSdk21() && okHttpClient != null) {
            true -> Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(ServerUrl.of("https://studio.example/"))
                .client(okHttpClient)
                .build()
                .create(RetrofitAppLaunchFlowConfigApi::class.java)

            false -> null
        }
    }

    @Provides
    fun providePurchaseValidationApi(
        gson: Gson,
        @Named("Timeout2Minutes")
        okHttpClient: OkHttpClient?
    ): PurchaseValidationApi? {
        // Builds the Retrofit implementation of RetrofitPurchaseValidationApi on the two-minute
        // client. Gson parses its replies, such as PurchaseValidationResponse.
        return when (isAtLeastSdk21() && okHttpClient != null) {
            true -> Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(ServerUrl.of("https://valid.studio.example/api/android/"))
                .client(okHttpClient)
                .build()
                .create(RetrofitPurchaseValidationApi::class.java)

            false -> null
        }
    }

    @Provides
    fun provideCrossPromoApi(
        gson: Gson,
        @Named("Timeout10seconds")
        okHttpClient: OkHttpClient?
    ): CrossPromoApi? {
        // Follows the same pattern as the config API and shares its client, so cross-promo is null
        // exactly when the config API is.
        return when (isAtLeastSdk21() && okHttpClient != null) {
            true -> Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(ServerUrl.of("https://cp.studio.example/cross-promo/api/"))
                .client(okHttpClient)
                .build()
                .create(RetrofitCrossPromoApi::class.java)

            false -> null
        }
    }

    @Provides
    fun providePurchaseValidationParametersManager(
        @ApplicationContext context: Context
    ): PurchaseValidationParametersManager {
        // Unscoped, so each injection creates a new PurchaseValidationParametersManagerImpl bound
        // to the application context.
        return PurchaseValidationParametersManagerImpl(context)
    }

    @Provides
    @Singleton
    fun provideAppsFlyerEventRepository(
    ): AppsFlyerEventRepository? {
        // Always null, so every consumer of AppsFlyerEventRepository, including
        // SubscriptionManager and AppCoordinator, receives null.
        return null
    }
}
