/*
 * Drives the detail screen for one catalog skin by turning subscription status and the skin's
 * price tier into a screen state, unlocking paid skins through rewarded ads or a subscription, and
 * saving or sharing the skin bitmap. Lasting state goes out through a StateFlow that starts at
 * Pending, while one-off results such as save outcomes, share URIs and cross-promo offers go out
 * as SharedFlow events. On creation it starts collecting purchase state and calls deleteImageDir
 * on the save manager, so the state follows every initialized purchase update. Instances come from
 * the assisted factory, which supplies the skin model.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import skin.editor.minecraft.ads.obsolete.AdsFinish
import skin.editor.minecraft.app.main.presentation.core.SaveSkinManager
import skin.editor.minecraft.app.main.presentation.skinscatalog.event.SkinsCatalogDetailEvent
import skin.editor.minecraft.app.main.presentation.skinscatalog.state.SkinsCatalogDetailState
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl
import skin.editor.minecraft.common.crosspromo.presentation.toUiModel
import skin.editor.minecraft.common.extensions.getMetricEventAppLaunchValue
import skin.editor.minecraft.common.metrics.AdsRewardedMetricPlacement
import skin.editor.minecraft.common.metrics.AppContentLimitedMetricPlacement
import skin.editor.minecraft.common.metrics.AppSubscriptionMetricPlacement
import skin.editor.minecraft.common.subscription.presentation.SubscriptionActivity
import skin.editor.minecraft.core.contentlimited.ContentLimitedManager
import skin.editor.minecraft.core.crosspromo.CrossPromoManager
import skin.editor.minecraft.core.subscription.ActivePurchasesState
import skin.editor.minecraft.core.subscription.SubscriptionManager

class SkinsCatalogDetailViewModel @AssistedInject constructor(
    @Assisted internal val skinModel: SkinItemUiModel,
    private val saveSkinManager: SaveSkinManager,
    internal val skinUnlockShareModule: SkinUnlockShareModule,
    private val subscriptionManager: SubscriptionManager,
    private val contentLimitedManager: ContentLimitedManager,
    private val crossPromoManager: CrossPromoManager,
) : ViewModel() {

    private val subscriptionActivePurchaseState = subscriptionManager.activePurchaseState

    /**
     * Stays Pending until the purchase state first reports Initialized, after which updateUiState
     * replaces it.
     */
    private val _uiState = MutableStateFlow<SkinsCatalogDetailState>(value = SkinsCatalogDetailState.Pending)
    val uiState = _uiState.asStateFlow()

    /**
     * With a buffer of one, tryEmit never suspends; it drops the event if a subscriber already has
     * one buffered event unconsumed, and with no subscriber at all the event is simply lost.
     */
    private val _uiEvent = MutableSharedFlow<SkinsCatalogDetailEvent>(extraBufferCapacity = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Sets ContentFree at once, without waiting for the launched coroutine that records the unlock
     * for this skin id.
     */
    private val onAdsFinish = object : AdsFinish {
        override fun onAdsFinish() {
            viewModelScope.launch {
                skinUnlockShareModule.skinUnlocked(skinId = skinModel.id)
            }
            _uiState.value = SkinsCatalogDetailState.ContentFree
        }
    }

    init {
        collectSubscriptionActivePurchaseState()
        saveSkinManager.deleteImageDir()
    }

    /**
     * Does nothing unless the injected manager is the ContentLimitedManagerImpl implementation.
     * The skin name goes into metrics lowercased and the id as a string, so a skin named "Steve"
     * with id 7 reports "steve" and "7". Both outcomes of the rewarded flow end in ContentFree,
     * but only an unlocked result records the unlock.
     */
    fun tryToUnlockSkin(activity: Activity, skinName: String, skinId: Int) {
        (contentLimitedManager as? ContentLimitedManagerImpl)?.let { manager ->
            manager.tryToDoAction(
                activity = activity,
                dialogArgs = manager.getContentLimitedDialogArgs(
                    context = activity,
                    type = ContentLimitedManagerImpl.UnlockType.CONTENT,
                ),
                metricPlacement = AppContentLimitedMetricPlacement.CONTENT_SKINS.value,
                adsMetricKey = AdsRewardedMetricPlacement.SKIN_CATALOG_UNLOCK_SKIN.value,
                adsMetricValue = activity.getMetricEventAppLaunchValue(),
                adsMetricSecondKey = skinName.lowercase(),
                adsMetricThirdKey = skinId.toString(),
                actionAfterRewardedAds = { unlocked ->
                    if (unlocked) {
                        onAdsFinish.onAdsFinish()
                    } else {
                        _uiState.value = SkinsCatalogDetailState.ContentFree
                    }
                },
                actionAfterSubscription = { },
            )
        }
    }

    /**
     * The subscription callback is empty, so any state change after buying arrives through the
     * collected purchase state instead.
     */
    fun handleOnPremiumClick(activity: Activity) {
        subscriptionManager.startSubscriptionActivity(
            activity = activity,
            subActivityClass = SubscriptionActivity::class.java,
            metricPlacementValue = AppSubscriptionMetricPlacement.CATALOG_UNLOCK_ITEM.value,
            actionAfterSubscription = { },
        )
    }

    /**
     * Runs on the IO dispatcher and maps the manager's Boolean result to a success or failure
     * event; the caller picks between this and the below-Q variant.
     */
    fun saveSkinToGalleryAboveQ(skin: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = saveSkinManager.saveSkinToGalleryAboveQ(skin, skinModel.title)
            if (result) {
                _uiEvent.tryEmit(SkinsCatalogDetailEvent.ShowSaveSkinSuccess)
            } else {
                _uiEvent.tryEmit(SkinsCatalogDetailEvent.ShowSaveSkinFailure)
            }
        }
    }

    fun saveSkinToGalleryBelowQ(skin: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = saveSkinManager.saveSkinToGalleryBelowQ(skin, skinModel.title)
            if (result) {
                _uiEvent.tryEmit(SkinsCatalogDetailEvent.ShowSaveSkinSuccess)
            } else {
                _uiEvent.tryEmit(SkinsCatalogDetailEvent.ShowSaveSkinFailure)
            }
        }
    }

    /**
     * A null URI from the cache save becomes a share-failure event; otherwise the URI is sent for
     * sharing.
     */
    fun saveSkinToCache(skin: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val uri = saveSkinManager.saveSkinToCache(skin, skinModel.title)
            if (uri != null) {
                _uiEvent.tryEmit(SkinsCatalogDetailEvent.ShareSkin(uri))
            } else {
                _uiEvent.tryEmit(SkinsCatalogDetailEvent.ShowShareSkinFailure)
            }
        }
    }

    /**
     * A subscriber always gets ContentFree. Otherwise the price tier decides, so priceApp 1 gives
     * ContentVideo and 2 gives ContentPremium. Any value outside 0 to 2 leaves the state
     * unchanged, for example still Pending.
     */
    internal fun updateUiState(isSubscribed: Boolean) {
        if (isSubscribed) {
            _uiState.value = SkinsCatalogDetailState.ContentFree
        } else {
            when (skinModel.priceApp) {
                0 -> _uiState.value = SkinsCatalogDetailState.ContentFree
                1 -> _uiState.value = SkinsCatalogDetailState.ContentVideo
                2 -> _uiState.value = SkinsCatalogDetailState.ContentPremium
            }
        }
    }

    /**
     * Pending updates are ignored, so the screen cannot leave Pending before purchases are
     * initialized; the collection lasts as long as the view model scope.
     */
    private fun collectSubscriptionActivePurchaseState() {
        viewModelScope.launch {
            subscriptionActivePurchaseState.collect { state ->
                when (state) {
                    ActivePurchasesState.Pending -> Unit

                    is ActivePurchasesState.Initialized -> {
                        updateUiState(isSubscribed = state.hasActivePurchases)
                    }
                }
            }
        }
    }

    /**
     * mapNotNull drops offers whose UI mapping returns null. Unlike the save paths, emit suspends
     * until the buffer has room, so this event is not dropped when a subscriber is busy.
     */
    fun prepareCarouselCrossPromoOffers() {
        viewModelScope.launch(Dispatchers.IO) {
            val carouselCrossPromoOffers = crossPromoManager.provideCarouselCrossPromoOffers()
                .mapNotNull { carouselCrossPromoOffer -> carouselCrossPromoOffer.toUiModel() }

            _uiEvent.emit(SkinsCatalogDetailEvent.ShowCarouselCrossPromo(carouselCrossPromoOffers))
        }
    }

    /**
     * Lets the injector supply every dependency except the skin model, which the caller passes to
     * create.
     */
    @AssistedFactory
    interface Factory {
        fun create(skinModel: SkinItemUiModel): SkinsCatalogDetailViewModel
    }
}
