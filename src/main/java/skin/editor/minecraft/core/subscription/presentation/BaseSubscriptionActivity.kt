/*
 * Abstract subscription paywall screen that shows weekly, monthly and yearly plan cards and starts
 * a purchase when one is tapped. onCreate sets edge-to-edge styling before super.onCreate,
 * attaches the content view, starts collecting the view model's UI state, styles the cards and
 * wires the buttons, in that order. Each state emission fills the cards with real prices, or with
 * placeholder strings when the state is Error. Tapping a card makes it the active one, restyles
 * all three cards and hands the product to the view model, with a flag that blocks a second
 * purchase while one is starting. Metric events carry the placement string read from the launch
 * intent's extras.
 */
package skin.editor.minecraft.core.subscription.presentation

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.ProductDetails

import kotlinx.coroutines.launch

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.customview.BlinkedView
import skin.editor.minecraft.core.extensions.setupSubscriptionTerms
import skin.editor.minecraft.core.extensions.showToast
import skin.editor.minecraft.core.extensions.showUrlInfo
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.presentation.BaseActivityExtras
import skin.editor.minecraft.core.subscription.metrics.SubscriptionMetricModel
import skin.editor.minecraft.core.subscription.metrics.SubscriptionPeriod
import skin.editor.minecraft.core.subscription.metrics.SubscriptionTrial
import skin.editor.minecraft.core.subscription.model.BillingProductUiModel
import skin.editor.minecraft.core.utils.isAtLeastSdk33

/**
 * Subclasses supply the view model, the two legal links and the background, top-image and feature
 * setup that initView calls.
 */
abstract class BaseSubscriptionActivity : AppCompatActivity() {

    /**
     * Inflated on first access, so the inset listener and setContentView in onCreate share one
     * instance.
     */
    protected val binding by lazy {
        skin.editor.minecraft.core.databinding.ActivitySubscriptionBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Open so subclasses can change the bar styles; onCreate calls it before super.onCreate.
     */
    protected open fun enableEdgeToEdge() {
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }

    /**
     * Read lazily, so a missing key only throws at the first metric or purchase call. Below API 33
     * the cast with as? also throws when the parcel holds a different BaseActivityExtras type.
     */
    private val extras by lazy {
        if (isAtLeastSdk33())
            intent.extras?.getParcelable("BASE_ACTIVITY_EXTRAS_KEY", Extras::class.java)
                ?: throw IllegalStateException("Activity extras don't exist")
        else
            intent.extras?.getParcelable<BaseActivityExtras>("BASE_ACTIVITY_EXTRAS_KEY") as? Extras
                ?: throw IllegalStateException("Activity extras don't exist")
    }

    /**
     * Plain field with no saved state, so a recreated activity starts again with the weekly card
     * selected.
     */
    private var activeItemLayout: SubscriptionPeriod = SubscriptionPeriod.WEEK
    /**
     * Border of the active card; it is restarted in onResume and stopped in onPause.
     */
    private var currentBlinkedBorderView: BlinkedView? = null

    protected abstract val viewModel: BaseSubscriptionActivityViewModel

    protected abstract val privacyPolicyLink: String
    protected abstract val termsOfUseLink: String

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Pads only the bottom by the system bar height and returns CONSUMED, so child views get
        // no further insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { v, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, 0, 0, bars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)
        collectViewModel()
        initView()
        setOnClickListeners()
        // Impression is sent only on a fresh start, not when the activity is recreated after a
        // configuration change.
        if (savedInstanceState == null)
            sendCommonMetrics("impression")
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    /**
     * Runs in lifecycleScope until the activity is destroyed. Every emission rebuilds all three
     * cards, so listeners always capture the latest product models.
     */
    private fun collectViewModel() = lifecycleScope.launch {
        viewModel.uiState.collect { uiState ->
            when (uiState) {
                is SubscriptionUiState.Success -> {
                    setupWeeklyLayout(uiState.week)
                    setupMonthlyLayout(uiState.month)
                    setupYearlyLayout(uiState.year)
                }

                is SubscriptionUiState.Error -> {
                    // With null products, the cards show placeholder prices and a tap ends in the
                    // billing-error toast in startPurchaseProcess.
                    setupWeeklyLayout()
                    setupMonthlyLayout()
                    setupYearlyLayout()
                }

                is SubscriptionUiState.Pending -> Unit
                is SubscriptionUiState.Dismiss -> finish()
            }
        }
    }

    private fun initView() {
        setupItemLayouts()
        initBackgroundAndTopImages()
        initFeatures()
    }

    private fun setOnClickListeners() {
        binding.cancelButton.setOnClickListener {
            sendCommonMetrics("close")
            finish()
        }
        binding.restoreButton.setOnClickListener {
            sendCommonMetrics("restore")
            // Only a failed restore gives feedback; success relies on the view model's later
            // state.
            viewModel.restorePurchase { success ->
                if (!success)
                    showToast(getString(R.string.toast_restore_error))
            }
        }
        binding.termsOfUseButton.setOnClickListener {
            showUrlInfo(termsOfUseLink)
        }
        binding.privacyPolicyButton.setOnClickListener {
            showUrlInfo(privacyPolicyLink)
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Launched in a coroutine, like in setupItemLayout, because blinking is started from a
            // coroutine scope.
            currentBlinkedBorderView?.startBlinking(2500L)
        }
    }

    override fun onPause() {
        super.onPause()
        currentBlinkedBorderView?.stopBlinking()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy on every destroy, including recreation after a configuration
        // change.
        viewModel.doWhenActivityFinished()
        super.onDestroy()
    }

    /**
     * The weekly card is the trial offer. Each call also rewrites the shared terms text with the
     * weekly price, whichever card is selected.
     */
    internal fun setupWeeklyLayout(productUiModel: BillingProductUiModel? = null) {
        binding.subWeeklyLayout.apply {
            periodTextView.setText(R.string.sub_item_trial)
            priceTextView.setText(
                getString(
                    R.string.sub_item_price_then,
                    productUiModel?.formattedPrice ?: getString(R.string.sub_fake_price_week)
                )
            )
            buyButton.apply {
                setText(R.string.sub_item_start)
                setOnClickListener { startPurchaseProcess(SubscriptionPeriod.WEEK, productUiModel) }
            }
        }
        binding.subscriptionTermsTextView.setupSubscriptionTerms(
            productUiModel?.formattedPrice ?: getString(R.string.sub_fake_price_week),
            true
        )
    }

    /**
     * The buy button gets two spanned lines: a bold "buy" label and a smaller savings line that
     * falls back to a placeholder percentage.
     */
    internal fun setupMonthlyLayout(productUiModel: BillingProductUiModel? = null) {
        binding.subMonthlyLayout.apply {
            periodTextView.setText(R.string.sub_item_month)
            priceTextView.setText(
                getString(
                    R.string.sub_item_price,
                    productUiModel?.formattedPrice ?: getString(R.string.sub_fake_price_month)
                )
            )
            buyButton.apply {
                setText(
                    prepareTextForBuyButton(
                        getString(R.string.sub_item_buy),
                        getString(
                            R.string.sub_item_save,
                            productUiModel?.discountPercentage
                                ?: getString(R.string.sub_fake_discount_month_percentage)
                        )
                    ), TextView.BufferType.SPANNABLE
                )
                setOnClickListener {
                    startPurchaseProcess(
                        SubscriptionPeriod.MONTH,
                        productUiModel
                    )
                }
            }
        }
    }

    internal fun setupYearlyLayout(productUiModel: BillingProductUiModel? = null) {
        binding.subYearlyLayout.apply {
            periodTextView.setText(R.string.sub_item_year)
            priceTextView.setText(
                getString(
                    R.string.sub_item_price,
                    productUiModel?.formattedPrice ?: getString(R.string.sub_fake_price_year)
                )
            )
            buyButton.apply {
                setText(
                    prepareTextForBuyButton(
                        getString(R.string.sub_item_buy),
                        getString(
                            R.string.sub_item_save,
                            productUiModel?.discountPercentage
                                ?: getString(R.string.sub_fake_discount_year_percentage)
                        )
                    ), TextView.BufferType.SPANNABLE
                )
                setOnClickListener {
                    startPurchaseProcess(
                        SubscriptionPeriod.YEAR,
                        productUiModel
                    )
                }
            }
        }
    }

    /**
     * Exactly one of the three cards is styled as active, chosen by activeItemLayout.
     */
    private fun setupItemLayouts() {
        setupItemLayout(binding.subWeeklyLayout, activeItemLayout == SubscriptionPeriod.WEEK)
        setupItemLayout(binding.subMonthlyLayout, activeItemLayout == SubscriptionPeriod.MONTH)
        setupItemLayout(binding.subYearlyLayout, activeItemLayout == SubscriptionPeriod.YEAR)
    }

    /**
     * The binding parameter shadows the activity's binding. Colors come from theme attributes, and
     * one TypedValue is reused for every lookup.
     */
    private fun setupItemLayout(
        binding: skin.editor.minecraft.core.databinding.ItemSubBuyBinding,
        isActive: Boolean
    ) {
        binding.blinkedBorderView.also {
            if (isActive)
                currentBlinkedBorderView = it
            it.isVisible = isActive
            if (isActive)
                lifecycleScope.launch { it.startBlinking(2500L) }
            else it.stopBlinking()
        }
        binding.backgroundView.setBackgroundResource(
            if (isActive) R.drawable.bg_sub_item_buy_active else R.drawable.bg_sub_item_buy_inactive
        )
        val tv = TypedValue()

        theme.resolveAttribute(
            if (isActive) R.attr.sub_color_price_text_active else R.attr.sub_color_price_text_inactive,
            tv,
            true
        )
        // Read at once, because the next resolveAttribute overwrites tv.
        val priceTextColor = tv.data
        binding.periodTextView.setTextColor(priceTextColor)
        binding.priceTextView.setTextColor(priceTextColor)

        theme.resolveAttribute(
            if (isActive) R.attr.sub_color_start_text else R.attr.sub_color_text_primary,
            tv,
            true
        )
        val textColor = tv.data

        // Inside apply, theme still resolves to the activity's theme.
        binding.buyButton.apply {
            theme.resolveAttribute(
                if (isActive) R.attr.sub_color_text_primary else R.attr.sub_color_primary,
                tv,
                true
            )
            setBackgroundColor(tv.data)
            setTextColor(textColor)
        }
    }

    /**
     * Set by getAndSetIsPurchaseInProcess. It is cleared when the product is null or when the view
     * model reports that the purchase has started.
     */
    private var isPurchaseInProcess = false

    // Returns true when a purchase is already running, otherwise marks one as started.
    private fun getAndSetIsPurchaseInProcess(): Boolean =
        if (isPurchaseInProcess)
            true
        else
            synchronized(this) {
                if (!isPurchaseInProcess) {
                    isPurchaseInProcess = true
                    false
                } else true
            }

    /**
     * Example: weekly is active and monthly is tapped, so isSelectedAlready is false. The cards
     * are restyled, the terms show the monthly price, and doPurchase gets needDelay = true. A
     * second tap on monthly passes needDelay = false.
     */
    private fun startPurchaseProcess(
        itemLayout: SubscriptionPeriod,
        productUiModel: BillingProductUiModel?
    ) {

        // A tap during a running purchase is dropped without feedback.
        if (getAndSetIsPurchaseInProcess()) return

        binding.purchaseProgressIndicator.isVisible = true
        val isSelectedAlready = activeItemLayout == itemLayout
        activeItemLayout = itemLayout
        // The click metric is sent even when the product turns out to be null.
        sendCommonMetrics("click", itemLayout.metricValue)
        if (!isSelectedAlready) {
            setupItemLayouts()
            binding.subscriptionTermsTextView.setupSubscriptionTerms(
                productUiModel?.formattedPrice ?: when (itemLayout) {
                    SubscriptionPeriod.WEEK -> getString(R.string.sub_fake_price_week)
                    SubscriptionPeriod.MONTH -> getString(R.string.sub_fake_price_month)
                    SubscriptionPeriod.YEAR -> getString(R.string.sub_fake_price_year)
                }, true
            )
        }
        // Without a product, the flag and spinner are reset here, because doPurchase's
        // onPurchaseStarted will never run.
        if (productUiModel == null) {
            isPurchaseInProcess = false
            binding.purchaseProgressIndicator.isVisible = false
            showToast(getString(R.string.toast_billing_error))
        } else doPurchase(productUiModel.productDetails, !isSelectedAlready)
    }

    /**
     * The metric model always uses TRIAL, together with the period that is now active and the
     * placement from the extras. onPurchaseStarted is what releases the in-process guard.
     */
    private fun doPurchase(product: ProductDetails, needDelay: Boolean) {
        viewModel.doPurchase(
            activity = this@BaseSubscriptionActivity,
            productDetails = product,
            metricsModel = SubscriptionMetricModel(
                SubscriptionTrial.TRIAL,
                activeItemLayout,
                extras.metricPlacementValue
            ),
            needDelay = needDelay,
            onPurchaseStarted = {
                isPurchaseInProcess = false
                binding.purchaseProgressIndicator.isVisible = false
            }
        ) {}
    }

    protected abstract fun initBackgroundAndTopImages()

    protected abstract fun initFeatures()


    /**
     * Example: first "Buy" and second "Save 20%" give bold over 0..3, the newline at index 3, and
     * 0.75 relative size over 4..12.
     */
    private fun prepareTextForBuyButton(first: String, second: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(first)
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            first.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssb.append("\n")
        ssb.append(second)
        ssb.setSpan(
            RelativeSizeSpan(0.75f),
            first.length + 1,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return ssb
    }

    /**
     * Enabled from the start, so back does the same as the cancel button: a close metric, then
     * finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            sendCommonMetrics("close")
            finish()
        }
    }

    /**
     * Sends a single-value event under the "subscription" category with the placement from the
     * extras.
     */
    private fun sendCommonMetrics(value: String) {
        sendEvent(
            "subscription",
            extras.metricPlacementValue,
            value,
            true
        )
    }

    /**
     * Same as the single-value overload, with a key and value pair, used for the chosen period on
     * a card click.
     */
    private fun sendCommonMetrics(key: String, value: String) {
        sendEvent(
            "subscription",
            extras.metricPlacementValue,
            key,
            value,
            true
        )
    }

    /**
     * Parcelable carrier for the placement string, passed under "BASE_ACTIVITY_EXTRAS_KEY".
     */
    data class Extras(
        val metricPlacementValue: String
    ) : BaseActivityExtras {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only one string is written, and createFromParcel reads that same single string back.
            dest.writeString(metricPlacementValue)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Extras> = object : Parcelable.Creator<Extras> {
                override fun createFromParcel(parcel: Parcel): Extras =
                    Extras(parcel.readString()!!)

                // Returns a nullable array of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<Extras?> = arrayOfNulls(size)
            }
        }
    }
}
