/*
 * Shows a content-limited dialog that promotes a feature through a highlighted title, four feature
 * rows, a yearly price line, a premium button and an ads button. show inflates the layout under a
 * dedicated dialog theme and hands the binding and that same style to the base class's
 * buildDialog. initView fills the views from Args, and setOnClickListener routes the three buttons
 * to the base handlers. Both overrides take a generic ViewBinding and do nothing unless it is this
 * dialog's binding type.
 */
package skin.editor.minecraft.common.contentlimited

import android.app.Activity
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.R
import skin.editor.minecraft.core.contentlimited.dialog.BaseContentLimitedDialog
import skin.editor.minecraft.core.extensions.getIntColor
import skin.editor.minecraft.core.extensions.getTextWithHighlightedByWildcard
import skin.editor.minecraft.core.extensions.setDrawableLeft
import skin.editor.minecraft.core.extensions.setFeatureWithHighlightedByWildcard
import skin.editor.minecraft.core.utils.getBlinkedAnimation
import skin.editor.minecraft.databinding.DialogContentLimitedWithFeatureBinding

class ContentLimitedDialogWithFeature(
    private val args: Args,
    onDialogShowedCallback: () -> Unit,
    onCloseButtonClickedListener: () -> Unit,
    onAdsButtonClickedListener: () -> Unit,
    onPremiumButtonClickedListener: () -> Unit
) : BaseContentLimitedDialog(
    onDialogShowedCallback = onDialogShowedCallback,
    onCloseButtonClickedListener = onCloseButtonClickedListener,
    onAdsButtonClickedListener = onAdsButtonClickedListener,
    onPremiumButtonClickedListener = onPremiumButtonClickedListener
) {

    override fun show(activity: Activity) {
        // Inflating through a ContextThemeWrapper makes the layout resolve its theme attributes
        // from the same style that is then passed to buildDialog.
        val binding = DialogContentLimitedWithFeatureBinding
            .inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        activity,
                        R.style.Theme_App_AlertDialog_ContentLimitedWithFeature
                    )
                )
            )
        buildDialog(activity, binding, R.style.Theme_App_AlertDialog_ContentLimitedWithFeature)
    }

    /**
     * The as? cast turns this into a no-op for any other binding type instead of throwing.
     */
    override fun initView(binding: ViewBinding) {
        (binding as? DialogContentLimitedWithFeatureBinding)?.apply {
            featureTitleTextView.run {
                // The parts of featureTitle that getTextWithHighlightedByWildcard treats as
                // accented get a foreground span in the accent colour, and the rest gets no styles
                // because commonCharacterStyles is empty. One accent style list is spread into the
                // vararg, and the text is set as SPANNABLE.
                setText(
                    binding.root.context.getTextWithHighlightedByWildcard(
                        source = args.featureTitle,
                        commonCharacterStyles = emptyList(),
                        accentCharacterStyles = *arrayOf(
                            listOf(ForegroundColorSpan(binding.root.context.getIntColor(args.accentColor)))
                        )
                    ),
                    TextView.BufferType.SPANNABLE
                )
            }
            feature1TextView.run {
                // feature1 to feature4 are Int values rather than Strings and go through the
                // extension with accentBold = true. Every row gets the same left drawable, so
                // changing one row's icon means changing this call.
                setFeatureWithHighlightedByWildcard(args.feature1, accentBold = true)
                setDrawableLeft(R.drawable.ic_sub_feature)
            }
            feature2TextView.run {
                setFeatureWithHighlightedByWildcard(args.feature2, accentBold = true)
                setDrawableLeft(R.drawable.ic_sub_feature)
            }
            feature3TextView.run {
                setFeatureWithHighlightedByWildcard(args.feature3, accentBold = true)
                setDrawableLeft(R.drawable.ic_sub_feature)
            }
            feature4TextView.run {
                setFeatureWithHighlightedByWildcard(args.feature4, accentBold = true)
                setDrawableLeft(R.drawable.ic_sub_feature)
            }
            // Uses the same accent-colour highlighting as the title, applied to yearlyPriceDesc.
            yearlyPriceTextView.setText(
                root.context.getTextWithHighlightedByWildcard(
                    source = args.yearlyPriceDesc,
                    commonCharacterStyles = emptyList(),
                    accentCharacterStyles = *arrayOf(listOf(ForegroundColorSpan(root.context.getIntColor(args.accentColor))))
                ),
                TextView.BufferType.SPANNABLE
            )
            discountPremiumButtonTextView.text = args.buttonPremiumDiscount
            titleAdsButtonTextView.text = args.buttonAdsTitle
            descAdsButtonTextView.text = args.buttonAdsDesc
            // The blinking border animation starts each time initView runs, and nothing in this
            // class stops it.
            buttonPremiumBlinkedBorderView.startAnimation(getBlinkedAnimation())
        }
    }

    /**
     * Each button passes the dialog to its base-class handler, so the dialog-level behaviour of
     * every button lives in BaseContentLimitedDialog.
     */
    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        (binding as? DialogContentLimitedWithFeatureBinding)?.apply {
            closeButton.setOnClickListener { handleCloseButtonClick(dialog) }
            buttonAds.setOnClickListener { handleAdsButtonClick(dialog) }
            buttonPremium.setOnClickListener { handlePremiumButtonClick(dialog) }
        }
    }

    /**
     * Arguments for this dialog type, implementing the base Args. accentColor is always resolved
     * with getIntColor before use. The four feature fields are Ints, while the title, price and
     * button texts are plain Strings.
     */
    data class Args(
        val accentColor: Int,
        val featureTitle: String,
        val feature1: Int,
        val feature2: Int,
        val feature3: Int,
        val feature4: Int,
        val yearlyPriceDesc: String,
        val buttonPremiumDiscount: String,
        val buttonAdsTitle: String,
        val buttonAdsDesc: String
    ) : BaseContentLimitedDialog.Args
}
