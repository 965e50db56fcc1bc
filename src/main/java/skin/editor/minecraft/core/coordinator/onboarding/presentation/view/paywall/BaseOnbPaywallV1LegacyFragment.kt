/*
 * Binds the legacy V1 paywall layout to the view slots that BaseOnbPaywallV1Fragment declares as
 * abstract, and gives that layout its own parcelable arguments. The layout resource goes to the
 * superclass constructor. Every slot getter reads through the abstract binding that a concrete
 * subclass supplies, so the views come from one binding instance. Args carries a single
 * PaywallV1Legacy screen description across a Parcel.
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
import skin.editor.minecraft.core.databinding.FragmentOnbPaywallV1LegacyBinding
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1PriceWeeklyBinding
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1PriceYearlyBinding
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1TrialSwitcherBinding

abstract class BaseOnbPaywallV1LegacyFragment :
    BaseOnbPaywallV1Fragment(R.layout.fragment_onb_paywall_v1_legacy) {

    /**
     * The screen type is the legacy variant, so this Args can only describe the legacy paywall.
     * The parcel holds exactly one entry: the screen itself.
     */
    data class Args(override val screen: OnboardingScreenRes.PaywallV1Legacy) :
        BaseOnbPaywallV1Fragment.Args, Parcelable {
        /**
         * Reads back the one parcelable written by writeToParcel. The non-null assertion throws if
         * the parcel held null in that position.
         */
        constructor(parcel: Parcel) : this(parcel.readParcelable(Args::class.java.classLoader)!!)

        /**
         * The write order must mirror the Parcel constructor above. Both handle the single screen
         * entry, so any extra field has to be added to both in the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(screen, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * Android finds a Parcelable's factory through a static field named CREATOR, which is why
         * the companion object carries that name.
         */
        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel) = Args(parcel)
            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }

    /**
     * Each override is a getter rather than a stored field, so every access reads whatever binding
     * returns at that moment.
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
     * The confirm button and its blinking border both sit inside the nested confirmButtonLayout
     * include.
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

    /**
     * Subclasses provide the inflated binding for fragment_onb_paywall_v1_legacy, and every slot
     * getter above reads through it.
     */
    protected abstract val binding: FragmentOnbPaywallV1LegacyBinding
}
