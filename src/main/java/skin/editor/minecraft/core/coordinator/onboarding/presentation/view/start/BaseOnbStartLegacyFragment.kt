/*
 * A start-screen variant that inflates fragment_onb_start_legacy and maps its binding's views onto
 * the abstract slots of BaseOnbStartFragment. It adds a static top image taken from args.screen.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start

import android.view.ViewGroup

import androidx.constraintlayout.widget.Guideline

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import kotlinx.parcelize.Parcelize

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.databinding.FragmentOnbStartLegacyBinding
import skin.editor.minecraft.core.databinding.ItemOnbStartTermsBinding

abstract class BaseOnbStartLegacyFragment : BaseOnbStartFragment(R.layout.fragment_onb_start_legacy) {

    protected abstract val binding: FragmentOnbStartLegacyBinding

    /**
     * Narrowed to the nested Args so args.screen is a StartLegacy and exposes topImage.
     */
    protected abstract override val args: BaseOnbStartLegacyFragment.Args

    /**
     * Each getter reads binding on every access instead of caching the view.
     */
    override val contentLayout: ViewGroup get() = binding.contentLayout

    override val titleTextView: MaterialTextView get() = binding.titleTextView
    override val descTextView: MaterialTextView get() = binding.descTextView

    override val confirmButton: MaterialButton get() = binding.confirmButton

    override val guidelineButtonBottom: Guideline get() = binding.guidelineButtonBottom
    override val termsLayout: ItemOnbStartTermsBinding get() = binding.termsLayout

    override fun initView() {
        // The image is set before super.initView, which then fills the texts, the terms block and
        // the guideline.
        binding.topImageView.setImageResource(args.screen.topImage)

        super.initView()
    }

    @Parcelize
    data class Args(
        override val screen: OnboardingScreenRes.StartLegacy,
        override val bottomGuideline: Int,
        override val isConditionsVisible: Boolean,
        override val step: Int,
    ) : BaseOnbStartFragment.Args
}
