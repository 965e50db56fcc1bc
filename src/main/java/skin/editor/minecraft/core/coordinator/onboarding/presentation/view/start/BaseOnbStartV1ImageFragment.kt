/*
 * Supplies the image variant of the start onboarding screen by pointing each view the base start
 * fragment needs at the matching view in this layout's generated binding. Subclasses provide the
 * binding instance and a narrowed Args. initView fills the top image from the screen resource and
 * then hands the remaining setup to the base class.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start

import android.view.ViewGroup

import androidx.constraintlayout.widget.Guideline

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import kotlinx.parcelize.Parcelize

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.databinding.FragmentOnbStartV1ImageBinding
import skin.editor.minecraft.core.databinding.ItemOnbStartTermsBinding

abstract class BaseOnbStartV1ImageFragment :
    BaseOnbStartFragment(R.layout.fragment_onb_start_v1_image) {

    protected abstract val binding: FragmentOnbStartV1ImageBinding

    abstract override val args: Args

    override val contentLayout: ViewGroup
        get() = binding.contentLayout

    override val titleTextView: MaterialTextView
        get() = binding.titleTextView

    override val descTextView: MaterialTextView
        get() = binding.descTextView

    override val confirmButton: MaterialButton
        get() = binding.confirmButton

    override val guidelineButtonBottom: Guideline
        get() = binding.guidelineButtonBottom

    override val termsLayout: ItemOnbStartTermsBinding
        get() = binding.termsLayout

    override fun initView() {
        // The image is set before super.initView, so it is already in place when the base setup
        // runs.
        binding.topImageView.setImageResource(args.screen.topImage)
        super.initView()
    }

    @Parcelize
    data class Args(
        override val screen: OnboardingScreenRes.StartV1Image,
        override val bottomGuideline: Int,
        override val isConditionsVisible: Boolean,
        override val step: Int
    ): BaseOnbStartFragment.Args
}
