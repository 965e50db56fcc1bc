/*
 * Picks which paywall dialog to show when the user hits limited content, builds its text, and
 * wires its buttons to metrics, rewarded ads and the subscription screen.
 * getContentLimitedDialogArgs builds the feature-list dialog's arguments on SDK 21 and newer, and
 * the simpler dialog's arguments otherwise. The yearly price and discount text come from two
 * cached fields. prepareSubPrices fills those fields from the subscription manager's product
 * details; until it has collected a value, the arguments use placeholder strings.
 * showContentLimitedDialog dispatches on the arguments' concrete type to a private overload, which
 * creates and shows the matching dialog.
 */
package skin.editor.minecraft.common.contentlimited

import android.app.Activity
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import skin.editor.minecraft.R
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl.UnlockType.CONTENT
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl.UnlockType.EXPORT_TO_MINECRAFT
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl.UnlockType.FEATURE
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl.UnlockType.SAVE_TO_MY_SKINS
import skin.editor.minecraft.common.metrics.AppSubscriptionMetricPlacement
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl.WEEK_WITH_TRIAL
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl.YEAR_WITH_TRIAL
import skin.editor.minecraft.common.subscription.presentation.SubscriptionActivity
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.contentlimited.ContentLimitedManager
import skin.editor.minecraft.core.contentlimited.dialog.BaseContentLimitedDialog
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.model.toUiModel
import skin.editor.minecraft.core.utils.isAtLeastSdk21

/**
 * Both dependencies go to ContentLimitedManager; prepareSubPrices reads subscriptionManager as a
 * property, which Kotlin only allows because the base class exposes it, since a plain constructor
 * parameter is not visible in member functions.
 */
internal class ContentLimitedManagerImpl @Inject constructor(
    adsManager: AdsManager,
    subscriptionManager: SubscriptionManager,
) : ContentLimitedManager(
    adsManager = adsManager,
    subscriptionManager = subscriptionManager
) {

    /**
     * Formatted yearly price from the latest value collected by prepareSubPrices. It is null
     * before that, or when the yearly product is missing, and then getContentLimitedDialogArgs
     * uses R.string.sub_fake_price_year instead.
     */
    private var subPricePerYear: String? = null
    /**
     * Discount percentage text from the same collected value. When it is null,
     * getContentLimitedDialogArgs uses R.string.sub_fake_discount_year_percentage.
     */
    private var subDiscountPerYear: String? = null

    /**
     * Chooses the title and description strings in getContentLimitedDialogArgs. Every when over it
     * there is exhaustive, so adding a constant needs a branch in each of the six when
     * expressions.
     */
    enum class UnlockType {
        CONTENT,
        FEATURE,
        SAVE_TO_MY_SKINS,
        EXPORT_TO_MINECRAFT
    }

    /**
     * Public entry point. It forwards to the overload that matches the runtime type of dialogArgs,
     * and the callbacks are passed through unchanged.
     */
    override fun showContentLimitedDialog(
        activity: Activity,
        dialogArgs: BaseContentLimitedDialog.Args,
        metricPlacement: String,
        adsMetricKey: String,
        adsMetricSecondKey: String?,
        adsMetricThirdKey: String?,
        adsMetricValue: String,
        actionAfterRewardedAds: (isSuccess: Boolean) -> Unit,
        actionAfterSubscription: () -> Unit
    ) {
        // Used as a statement, so args of any other BaseContentLimitedDialog.Args subtype match no
        // branch, and no dialog is shown.
        when (dialogArgs) {
            is ContentLimitedDialog.Args -> {
                showContentLimitedDialog(
                    activity,
                    dialogArgs,
                    metricPlacement,
                    adsMetricKey, adsMetricSecondKey, adsMetricThirdKey, adsMetricValue,
                    actionAfterRewardedAds,
                    actionAfterSubscription
                )
            }
            is ContentLimitedDialogWithFeature.Args -> {
                // The feature dialog is only shown on SDK 21 or newer. Below that, the call
                // returns without showing anything and without invoking either callback.
                if (!isAtLeastSdk21()) return
                showContentLimitedDialog(
                    activity,
                    dialogArgs,
                    metricPlacement,
                    adsMetricKey, adsMetricSecondKey, adsMetricThirdKey, adsMetricValue,
                    actionAfterRewardedAds,
                    actionAfterSubscription
                )
            }
        }
    }

    /**
     * Every button and the show event send a metric under metricPlacement, named impression,
     * close, click_watch_ads or click_premium, before doing their own work.
     */
    private fun showContentLimitedDialog(
        activity: Activity,
        dialogArgs: ContentLimitedDialog.Args,
        metricPlacement: String,
        adsMetricKey: String,
        adsMetricSecondKey: String?,
        adsMetricThirdKey: String?,
        adsMetricValue: String,
        actionAfterRewardedAds: (isSuccess: Boolean) -> Unit,
        actionAfterSubscription: () -> Unit
    ) {
        ContentLimitedDialog(
            args = dialogArgs,
            onDialogShowedCallback = {
                sendMetric(metricPlacement, "impression")
            },
            onCloseButtonClickedListener = {
                sendMetric(metricPlacement, "close")
            },
            onAdsButtonClickedListener = {
                sendMetric(metricPlacement, "click_watch_ads")
                tryToShowRewarded(
                    activity,
                    adsMetricKey, adsMetricSecondKey, adsMetricThirdKey, adsMetricValue,
                    actionAfterRewardedAds
                )
            },
            onPremiumButtonClickedListener = {
                if (isAtLeastSdk21()) {
                    // Only reached on SDK 21 or newer. On older devices, where
                    // getContentLimitedDialogArgs returns this dialog's args, a premium tap sends
                    // no metric and opens nothing.
                    sendMetric(metricPlacement, "click_premium")
                    // The subscription screen always gets the WINDOW_CONTENT_LIMITED placement,
                    // whatever metricPlacement the caller passed. actionAfterSubscription is
                    // handed on for it to run.
                    showSubscriptionScreen(
                        activity,
                        SubscriptionActivity::class.java,
                        AppSubscriptionMetricPlacement.WINDOW_CONTENT_LIMITED.value,
                        actionAfterSubscription
                    )
                }
            }
        ).show(activity)
    }

    /**
     * Has no SDK check in its premium listener, because the public entry point already returns
     * below SDK 21 before reaching this overload.
     */
    private fun showContentLimitedDialog(
        activity: Activity,
        dialogArgs: ContentLimitedDialogWithFeature.Args,
        metricPlacement: String,
        adsMetricKey: String,
        adsMetricSecondKey: String?,
        adsMetricThirdKey: String?,
        adsMetricValue: String,
        actionAfterRewardedAds: (isSuccess: Boolean) -> Unit,
        actionAfterSubscription: () -> Unit
    ) {
        // The ads button passes all four ad metric values to tryToShowRewarded, which reports the
        // outcome to actionAfterRewardedAds as a success flag.
        ContentLimitedDialogWithFeature(
            args = dialogArgs,
            onDialogShowedCallback = {
                sendMetric(metricPlacement, "impression")
            },
            onCloseButtonClickedListener = {
                sendMetric(metricPlacement, "close")
            },
            onAdsButtonClickedListener = {
                sendMetric(metricPlacement, "click_watch_ads")
                tryToShowRewarded(
                    activity,
                    adsMetricKey, adsMetricSecondKey, adsMetricThirdKey, adsMetricValue,
                    actionAfterRewardedAds
                )
            },
            onPremiumButtonClickedListener = {
                sendMetric(metricPlacement, "click_premium")
                showSubscriptionScreen(
                    activity,
                    SubscriptionActivity::class.java,
                    AppSubscriptionMetricPlacement.WINDOW_CONTENT_LIMITED.value,
                    actionAfterSubscription
                )
            }
        ).show(activity)
    }

    /**
     * Reads the cached price fields at call time, so prices only appear once prepareSubPrices has
     * collected a value. Otherwise the placeholder strings are used. The SDK check here matches
     * the one in showContentLimitedDialog, so these args are never dropped by it.
     */
    fun getContentLimitedDialogArgs(
        context: Context,
        type: UnlockType
    ): BaseContentLimitedDialog.Args {
        // On SDK 21 and newer, both the price line and the premium button text are formatted from
        // string resources with the cached or placeholder value substituted.
        return if (isAtLeastSdk21()) {
            ContentLimitedDialogWithFeature.Args(
                accentColor = R.color.d_content_limited_primary,
                featureTitle = context.getString(R.string.d_new_content_limited_feature_title),
                feature1 = R.string.d_new_content_limited_feature_1,
                feature2 = R.string.d_new_content_limited_feature_2,
                feature3 = R.string.d_new_content_limited_feature_3,
                feature4 = R.string.d_new_content_limited_feature_4,
                yearlyPriceDesc = context.getString(
                    R.string.d_new_content_limited_yearly_price,
                    subPricePerYear ?: context.getString(R.string.sub_fake_price_year)
                ),
                buttonPremiumDiscount = context.getString(
                    R.string.d_new_content_limited_button_premium_discount,
                    subDiscountPerYear ?: context.getString(R.string.sub_fake_discount_year_percentage)
                ),
                buttonAdsTitle = context.getString(
                    when (type) {
                        // For example, type SAVE_TO_MY_SKINS selects the save_skin variants here
                        // and in buttonAdsDesc below.
                        CONTENT -> R.string.d_new_content_limited_button_ads_title_content
                        FEATURE -> R.string.d_new_content_limited_button_ads_title_feature
                        SAVE_TO_MY_SKINS -> R.string.d_new_content_limited_button_ads_title_save_skin
                        EXPORT_TO_MINECRAFT -> R.string.d_new_content_limited_button_ads_title_export_skin
                    }
                ),
                buttonAdsDesc = context.getString(
                    when (type) {
                        CONTENT -> R.string.d_new_content_limited_button_ads_desc_content
                        FEATURE -> R.string.d_new_content_limited_button_ads_desc_feature
                        SAVE_TO_MY_SKINS -> R.string.d_new_content_limited_button_ads_desc_save_skin
                        EXPORT_TO_MINECRAFT -> R.string.d_new_content_limited_button_ads_desc_export_skin
                    }
                )
            )
        } else {
            // The older dialog has no price text, so it does not depend on prepareSubPrices.
            ContentLimitedDialog.Args(
                title = context.getString(
                    when (type) {
                        CONTENT -> R.string.d_content_limited_title_content
                        FEATURE -> R.string.d_content_limited_title_feature
                        SAVE_TO_MY_SKINS -> R.string.d_content_limited_title_save_skin
                        EXPORT_TO_MINECRAFT -> R.string.d_content_limited_title_export_skin
                    }
                ),
                desc = when (type) {
                    CONTENT -> context.getString(R.string.d_content_limited_desc_content)
                    FEATURE -> context.getString(R.string.d_content_limited_desc_feature)
                    // The two skin actions get an empty description; only CONTENT and FEATURE have
                    // description text.
                    SAVE_TO_MY_SKINS, EXPORT_TO_MINECRAFT -> ""
                },
                buttonAdsDesc = context.getString(
                    when (type) {
                        CONTENT -> R.string.d_content_limited_button_ads_desc_content
                        FEATURE -> R.string.d_content_limited_button_ads_desc_feature
                        SAVE_TO_MY_SKINS -> R.string.d_content_limited_button_ads_desc_save_skin
                        EXPORT_TO_MINECRAFT -> R.string.d_content_limited_button_ads_desc_export_skin
                    }
                ),
                buttonPremiumTitle = context.getString(R.string.d_content_limited_button_premium_title),
                buttonPremiumDesc = context.getString(R.string.d_content_limited_button_premium_desc)
            )
        }
    }

    /**
     * Suspends while collecting the product-details flow, so if that flow never completes, this
     * call never returns. The cached fields change on each emission, not once at the end.
     */
    suspend fun prepareSubPrices() {
        // Both product ids are requested, because the weekly product is needed as the basis for
        // the yearly discount.
        subscriptionManager.getProductDetails(
            listOf(
                WEEK_WITH_TRIAL.productId,
                YEAR_WITH_TRIAL.productId
            )
        )
            .map { productDetailsList ->
                val yearProductDetails = productDetailsList
                    .find { it.productId == YEAR_WITH_TRIAL.productId }
                    ?: return@map null

                // May be null when the weekly product is absent. It is still passed on, and the
                // yearly price is converted either way.
                val weekProductDetails = productDetailsList
                    .find { it.productId == WEEK_WITH_TRIAL.productId }

                // The yearly details are turned into a UI model with a 365-day duration, and the
                // weekly details are used to parse the discount percentage. A missing yearly
                // product has already produced null above.
                return@map yearProductDetails
                    .toUiModel(
                        productDaysDuration = 365,
                        productForParseDiscountPercentage = weekProductDetails,
                        7
                    )
            }
            .collect {
                // Each emission overwrites both fields. A null emission, meaning no yearly
                // product, resets both to null, so the dialog goes back to placeholder prices.
                subPricePerYear = it?.formattedPrice
                subDiscountPerYear = it?.discountPercentage
            }
    }
}
