/*
 * A start-screen variant that shows an animation instead of a static image. It maps the
 * fragment_onb_start_v1_anim binding onto BaseOnbStartFragment's view slots and hands its
 * PlayerView to onboardingManager, which controls playback. initView binds the view, onResume and
 * onPause play and pause the animation, and onDestroyView unbinds it, so playback follows the
 * fragment's visible lifecycle.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start

import android.view.ViewGroup

import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.PlayerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import kotlinx.parcelize.Parcelize

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.databinding.FragmentOnbStartV1AnimBinding
import skin.editor.minecraft.core.databinding.ItemOnbStartTermsBinding

abstract class BaseOnbStartV1AnimFragment : BaseOnbStartFragment(R.layout.fragment_onb_start_v1_anim) {

    protected abstract val binding: FragmentOnbStartV1AnimBinding

    protected abstract override val args: Args

    override val contentLayout: ViewGroup get() = binding.contentLayout

    override val titleTextView: MaterialTextView get() = binding.titleTextView
    override val descTextView: MaterialTextView get() = binding.descTextView

    override val confirmButton: MaterialButton get() = binding.confirmButton

    override val guidelineButtonBottom: Guideline get() = binding.guidelineButtonBottom
    override val termsLayout: ItemOnbStartTermsBinding get() = binding.termsLayout

    /**
     * Kept so the same view bound in initView can be passed to removeAnimPlayer; it is null before
     * initView and after onDestroyView.
     */
    private var playerView: PlayerView? = null

    override fun onResume() {
        super.onResume()
        // Playback restarts on every return to the foreground, not just the first show, because
        // onPause pauses it.
        appCoordinator.onboardingManager.playAnim()
    }

    override fun onPause() {
        super.onPause()
        appCoordinator.onboardingManager.pauseAnim()
    }

    override fun onDestroyView() {
        // Unbinding happens before the base class tears down the view, and the field is then
        // cleared so the fragment keeps no reference to a destroyed view.
        appCoordinator.onboardingManager.removeAnimPlayer(playerView)
        playerView = null

        super.onDestroyView()
    }

    override fun initView() {
        // The player view is bound before super.initView, so the animation surface is ready before
        // the texts and guideline are applied.
        playerView = binding.topAnimationView

        appCoordinator.onboardingManager.bindAnimPlayer(playerView)

        super.initView()
    }

    /**
     * Has the same fields as the legacy Args, except that screen is a StartV1Anim.
     */
    @Parcelize
    data class Args(
        override val screen: OnboardingScreenRes.StartV1Anim,
        override val bottomGuideline: Int,
        override val isConditionsVisible: Boolean,
        override val step: Int,
    ) : BaseOnbStartFragment.Args
}
