/*
 * A Hilt-injected dialog that offers weekly, monthly and yearly subscription plans, fills each
 * plan card from SubscriptionViewModel's UI state and sends analytics events tagged with the
 * screen that opened it. newInstance puts the entry point into a parcelable argument bundle and
 * keeps the success callback in a field, and screenArgs reads the entry point back lazily.
 * onViewCreated binds the views, starts collecting state, wires the static text and buttons, and
 * then logs an impression. A Success state fills the cards with real prices, Error fills them with
 * placeholder strings whose buy buttons only show a toast, and Dismiss logs the confirmation, runs
 * the callback and closes. Between onAttach and onDetach, setCanShowStartAds is held at false.
 */
package skin.editor.minecraft.app.main.presentation.subscription.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import skin.editor.minecraft.MainApplication
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.core.billing.BillingProductUiModel
import skin.editor.minecraft.app.main.presentation.core.dialog.BaseDialog
import skin.editor.minecraft.app.main.presentation.core.fragment.BaseScreenArgs
import skin.editor.minecraft.app.main.presentation.core.fragment.getBlinkedAnimation
import skin.editor.minecraft.app.main.presentation.core.fragment.setupSubscriptionTerms
import skin.editor.minecraft.app.main.presentation.core.fragment.showToast
import skin.editor.minecraft.app.main.presentation.subscription.state.SubscriptionState
import skin.editor.minecraft.app.main.presentation.subscription.viewmodel.SubscriptionViewModel
import skin.editor.minecraft.databinding.FragmentDialogSubscriptionBinding
import skin.editor.minecraft.utils.sendEvent

/**
 * Naming the base class in the annotation makes Hilt generate Hilt_SubscriptionDialog as a
 * subclass of BaseDialog, so this dialog inherits BaseDialog through that generated class.
 */
@AndroidEntryPoint(BaseDialog::class)
class SubscriptionDialog : Hilt_SubscriptionDialog() {

    override val viewId: Int
        get() = R.layout.fragment_dialog_subscription

    /**
     * A hand-written Parcelable that carries only the entry point, written as the enum constant's
     * name and rebuilt with valueOf. Renaming a constant therefore breaks restoring bundles that
     * were saved under the old name.
     */
    class SubscriptionScreenArgs(val openedFrom: LinkToSubscription) : BaseScreenArgs {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(openedFrom.name)
        }

        companion object CREATOR : Parcelable.Creator<SubscriptionScreenArgs> {
            /**
             * readString()!! throws if the string is absent, and valueOf throws
             * IllegalArgumentException for a name that no constant has.
             */
            override fun createFromParcel(parcel: Parcel) = SubscriptionScreenArgs(LinkToSubscription.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionScreenArgs?>(size)
        }

    }

    /**
     * metricKey is the second argument of every sendEvent call in this dialog, so analytics events
     * are grouped by entry point.
     */
    enum class LinkToSubscription(val metricKey: String) {
        ICON_PREMIUM("icon_premium"),
        CATALOG_UNLOCK_ITEM("catalog_unlock_item"),
        WINDOW_CONTENT_LIMITED("window_content_limited")
    }

    companion object {
        /**
         * Only the entry point goes into the bundle. The listener lives in a plain field, so after
         * the system recreates the fragment the field starts as null and Dismiss invokes nothing.
         */
        fun newInstance(linkToSubscription: LinkToSubscription, onSubscribedListener: (() -> Unit)?): SubscriptionDialog {
            return SubscriptionDialog().apply {
                // This key must match the key that screenArgs reads, otherwise the lazy lookup
                // throws.
                arguments = bundleOf(
                    "fragment_base_screen_args" to SubscriptionScreenArgs(linkToSubscription),
                )
                this.onSubscribedListener = onSubscribedListener
            }
        }
    }

    override lateinit var binding: FragmentDialogSubscriptionBinding

    private var onSubscribedListener: (() -> Unit)? = null

    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * The typed getParcelable overload exists only from API 33. Older versions use the deprecated
     * untyped call with a safe cast, and a missing or mistyped value on either path ends in
     * IllegalStateException on first access, which is the impression event in onViewCreated.
     */
    @Suppress("DEPRECATION")
    private val screenArgs: SubscriptionScreenArgs by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments()
                .getParcelable("fragment_base_screen_args", SubscriptionScreenArgs::class.java)
        } else {
            requireArguments()
                .getParcelable<Parcelable>("fragment_base_screen_args") as? SubscriptionScreenArgs
        } ?: throw IllegalStateException("Screen args don't exist")
    }

    /**
     * Null when the fragment has no activity or the application is not a MainApplication, and in
     * that case the ad-flag calls are skipped.
     */
    private val app: MainApplication? by lazy {
        activity?.application as? MainApplication
    }

    private val openedFrom: LinkToSubscription by lazy {
        screenArgs.openedFrom
    }

    /**
     * Holds "week", "month" or "year" from the last buy tap. If Dismiss arrives before any buy
     * button is tapped, the initial value is sent as the subAction unchanged.
     */
    private var subButtonClicked: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        app?.setCanShowStartAds(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before collection starts, because every state handler
        // writes through it.
        binding = FragmentDialogSubscriptionBinding.bind(requireView())
        collectViewModel()
        initScreen()
        sendCommonMetrics("impression")
    }

    override fun onDetach() {
        super.onDetach()
        app?.setCanShowStartAds(true)
    }

    private fun collectViewModel() {
        // Collecting in the view lifecycle scope stops when the view is destroyed, so handlers
        // never write to a binding whose views are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    is SubscriptionState.Success -> {
                        setupWeeklyLayout(it.week)
                        setupMonthlyLayout(it.month)
                        setupYearlyLayout(it.year)
                    }

                    is SubscriptionState.Error -> {
                        // With no products, each setup function falls back to the fake price and
                        // discount strings and gives its buy button a listener that only shows the
                        // billing-error toast.
                        setupWeeklyLayout()
                        setupMonthlyLayout()
                        setupYearlyLayout()
                    }

                    is SubscriptionState.Dismiss -> {
                        // The action is always "trial", whichever plan was bought; only the
                        // subAction tells the plans apart.
                        sendSubscriptionMetrics("trial", subButtonClicked)
                        onSubscribedListener?.invoke()
                        dismiss()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initScreen() {
        with(binding) {
            // Below API 21 the second feature line is hidden, although its text is still set just
            // after.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                featureLayout.feature2TextView.isVisible = false
            }
            titleTextView.text = getString(R.string.onboarding_3_title)
            featureLayout.feature1TextView.text = getString(R.string.onboarding_3_feature_1)
            featureLayout.feature2TextView.text = getString(R.string.onboarding_3_feature_2)
            featureLayout.feature3TextView.text = getString(R.string.onboarding_3_feature_3)
            cancelLayout.cancelButton.setOnClickListener {
                sendCommonMetrics("close")
                dismiss()
            }
            cancelLayout.restoreTextView.setOnClickListener {
                sendCommonMetrics("restore")
                // The callback receives a Boolean, and only false produces feedback here, through
                // the error toast.
                viewModel.restorePurchase {
                    if (it.not()) {
                        showToast(getString(R.string.subscription_toast_restore_error))
                    }
                }
            }
        }
    }

    /**
     * Each state emission calls this again, which replaces the click listener captured with the
     * earlier model and restarts the blinking animation. Only the weekly card also refreshes the
     * terms text, passing null as the price when no product is present.
     */
    private fun setupWeeklyLayout(model: BillingProductUiModel? = null) {
        val layout = binding.subscriptionWeeklyLayout
        with(layout) {
            trialTextView.text = getString(R.string.subscription_trial)
            priceTextView.text = getString(
                R.string.subscription_price_per_week,
                model?.formattedPrice ?: getString(R.string.subscription_fake_price_week)
            )
            buyButton.text = getString(R.string.subscription_button_start)
            buyButton.setOnClickListener {
                subButtonClicked = "week"
                sendCommonMetrics("click", subButtonClicked)
                if (model != null) {
                    doPurchase(model.productDetails)
                } else {
                    showToast(getString(R.string.subscription_toast_billing_error))
                }
            }
            blinkedBorderView.startAnimation(getBlinkedAnimation())
        }
        val termsLayout = binding.subscriptionTermsTextView
        setupSubscriptionTerms(termsLayout, model?.formattedPrice)
    }

    private fun setupMonthlyLayout(model: BillingProductUiModel? = null) {
        val layout = binding.subscriptionMonthlyLayout
        with(layout) {
            periodTextView.text = getString(R.string.subscription_1_month)
            priceTextView.text = getString(
                R.string.subscription_price_default,
                model?.formattedPrice ?: getString(R.string.subscription_fake_price_month)
            )
            // The save line is filled from discountPercentage, or from a fixed placeholder when
            // the model is null, and is shown as the smaller second line of the button.
            buyButton.setText(
                prepareTextForBuyButton(
                    getString(R.string.subscription_button_buy),
                    getString(
                        R.string.subscription_button_save,
                        model?.discountPercentage
                            ?: getString(R.string.subscription_fake_discount_month_percentage)
                    )
                ),
                TextView.BufferType.SPANNABLE
            )
            buyButton.setOnClickListener {
                subButtonClicked = "month"
                sendCommonMetrics("click", subButtonClicked)
                if (model != null) {
                    doPurchase(model.productDetails)
                } else {
                    showToast(getString(R.string.subscription_toast_billing_error))
                }
            }
        }
    }

    private fun setupYearlyLayout(model: BillingProductUiModel? = null) {
        val layout = binding.subscriptionYearlyLayout
        with(layout) {
            periodTextView.text = getString(R.string.subscription_1_year)
            priceTextView.text = getString(
                R.string.subscription_price_default,
                model?.formattedPrice ?: getString(R.string.subscription_fake_price_year)
            )
            buyButton.setText(
                prepareTextForBuyButton(
                    getString(R.string.subscription_button_buy),
                    getString(
                        R.string.subscription_button_save,
                        model?.discountPercentage
                            ?: getString(R.string.subscription_fake_discount_year_percentage)
                    )
                ),
                TextView.BufferType.SPANNABLE
            )
            buyButton.setOnClickListener {
                subButtonClicked = "year"
                sendCommonMetrics("click", subButtonClicked)
                if (model != null) {
                    doPurchase(model.productDetails)
                } else {
                    showToast(getString(R.string.subscription_toast_billing_error))
                }
            }
        }
    }

    /**
     * requireActivity throws if the dialog is detached when the tap arrives. A false result from
     * the view model shows the billing-error toast.
     */
    private fun doPurchase(product: ProductDetails) {
        viewModel.doPurchase(requireActivity(), product) {
            if (it.not()) {
                showToast(getString(R.string.subscription_toast_billing_error))
            }
        }
    }

    /**
     * Builds a two-line label with a bold first line and a normal-weight second line at 0.67 size.
     * For a 3-character first string and an 8-character second, bold covers 0..3, the newline sits
     * at index 3, and both second-line spans cover 4..12, which is firstString.length + 1 up to
     * result.length.
     */
    private fun prepareTextForBuyButton(firstString: String, secondString: String): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        result.append(firstString)
        result.setSpan(StyleSpan(Typeface.BOLD), 0, firstString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        result.append("\n")
        result.append(secondString)
        result.setSpan(StyleSpan(Typeface.NORMAL), firstString.length + 1, result.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        result.setSpan(RelativeSizeSpan(0.67f), firstString.length + 1, result.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return result
    }

    /**
     * Both overloads prefix the event with "subscription" and the entry point's metricKey, and the
     * second adds the plan as a subAction.
     */
    private fun sendCommonMetrics(action: String) {
        sendEvent("subscription", openedFrom.metricKey, action)
    }

    private fun sendCommonMetrics(action: String, subAction: String) {
        sendEvent("subscription", openedFrom.metricKey, action, subAction)
    }

    /**
     * Each confirmation is sent twice under two schemes with a different argument order: one under
     * "subscription" with a "confirmed" step, and one under "tracking.confirmed" with the action
     * ahead of the entry point.
     */
    private fun sendSubscriptionMetrics(action: String, subAction: String) {
        sendEvent("subscription", openedFrom.metricKey, "confirmed", action, subAction)
        sendEvent("tracking.confirmed", action, openedFrom.metricKey, subAction)
    }

}
