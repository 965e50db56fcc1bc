/*
 * Binds the newer V1 paywall layout to the superclass's abstract view slots and fills in its
 * feature rows from a PaywallV1New screen description. The layout resource goes to the superclass
 * constructor, and each slot getter reads through the binding a subclass supplies. This layout has
 * a fourth feature row that has no superclass slot. For that reason, setFeatureTexts and
 * setFeatureIcons reach it through the binding directly, while the first three rows go through
 * their slots. Both methods read their text, icon and tint from args.screen, which the narrowed
 * args type makes a PaywallV1New.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.media3.ui.PlayerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.customview.BlinkedView
import skin.editor.minecraft.core.databinding.FragmentOnbPaywallV1Binding
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1PriceWeeklyBinding
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1PriceYearlyBinding
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1TrialSwitcherBinding
import skin.editor.minecraft.core.extensions.getIntColor
import skin.editor.minecraft.core.extensions.setDrawableLeft
import skin.editor.minecraft.core.extensions.setFeatureWithoutHighlightedByWildcard

abstract class BaseOnbPaywallV1NewFragment :
    BaseOnbPaywallV1Fragment(R.layout.fragment_onb_paywall_v1) {

    /**
     * Only a PaywallV1New screen fits here; it carries the fourth feature text and icon used
     * below. One parcelable entry is written and read back in the same order.
     */
    data class Args(override val screen: OnboardingScreenRes.PaywallV1New) :
        BaseOnbPaywallV1Fragment.Args, Parcelable {
        /**
         * Unparcels the screen written by writeToParcel. The non-null assertion throws if a null
         * screen was parcelled.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable(Args::class.java.classLoader)!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(screen, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion must be named CREATOR, because Android looks up a Parcelable's factory by
         * that static field name.
         */
        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel) = Args(parcel)
            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }

    /**
     * Getters resolve through binding on every access instead of caching the views.
     */
    override val contentLayout: ViewGroup
        get() = binding.contentLayout
    override val topAnimationView: PlayerView
        get() = binding.topAnimationView
    override val cancelButton: MaterialButton
        get() = binding.cancelButton
    override val titleTextView: MaterialTextView
        get() = binding.titleTextView
    override val featureLayout: LinearLayout
        get() = binding.featureLayout
    override val feature1TextView: MaterialTextView
        get() = binding.feature1TextView
    override val feature2TextView: MaterialTextView
        get() = binding.feature2TextView
    override val feature3TextView: MaterialTextView
        get() = binding.feature3TextView
    override val itemSwitcherLayout: ItemOnbPaywallV1TrialSwitcherBinding
        get() = binding.itemSwitcherLayout
    override val itemYearlyLayout: ItemOnbPaywallV1PriceYearlyBinding
        get() = binding.itemYearlyLayout
    override val itemWeeklyLayout: ItemOnbPaywallV1PriceWeeklyBinding
        get() = binding.itemWeeklyLayout
    /**
     * The confirm button and its blinking border live inside the included confirmButtonLayout.
     */
    override val confirmButtonBlinkedBorderView: BlinkedView
        get() = binding.confirmButtonLayout.confirmButtonBlinkedBorderView
    override val confirmButton: MaterialButton
        get() = binding.confirmButtonLayout.confirmButton
    override val subscriptionTermsTextView: MaterialTextView
        get() = binding.subscriptionTermsTextView
    override val termsOfUseButton: MaterialButton
        get() = binding.termsOfUseButton
    override val privacyPolicyButton: MaterialButton
        get() = binding.privacyPolicyButton

    protected abstract val binding: FragmentOnbPaywallV1Binding
    /**
     * Narrowing args to this Args type lets the methods below read PaywallV1New-only fields such
     * as featureText4 and featureIcon4 without a cast.
     */
    protected abstract override val args: BaseOnbPaywallV1NewFragment.Args

    /**
     * Fills all four rows with setFeatureWithoutHighlightedByWildcard. Rows 1 to 3 go through the
     * superclass slots; row 4 goes through binding because no slot exists for it.
     */
    override fun setFeatureTexts() {
        feature1TextView.setFeatureWithoutHighlightedByWildcard(args.screen.featureText1)
        feature2TextView.setFeatureWithoutHighlightedByWildcard(args.screen.featureText2)
        feature3TextView.setFeatureWithoutHighlightedByWildcard(args.screen.featureText3)
        binding.feature4TextView.setFeatureWithoutHighlightedByWildcard(args.screen.featureText4)
    }

    /**
     * Sets a left drawable on each of the four rows with one shared tint. When featureIconTint is
     * null, or context is null because the fragment is detached, the safe calls give null. Every
     * row then receives a null tint argument, for example all four icons with tint null.
     */
    override fun setFeatureIcons() {
        feature1TextView
            .setDrawableLeft(
                args.screen.featureIcon1,
                args.screen.featureIconTint?.let { context?.getIntColor(it) }
            )
        feature2TextView
            .setDrawableLeft(
                args.screen.featureIcon2,
                args.screen.featureIconTint?.let { context?.getIntColor(it) }
            )
        feature3TextView
            .setDrawableLeft(
                args.screen.featureIcon3,
                args.screen.featureIconTint?.let { context?.getIntColor(it) }
            )
        // The fourth row is reached through binding, just as in setFeatureTexts.
        binding.feature4TextView
            .setDrawableLeft(
                args.screen.featureIcon4,
                args.screen.featureIconTint?.let { context?.getIntColor(it) }
            )
    }
}
