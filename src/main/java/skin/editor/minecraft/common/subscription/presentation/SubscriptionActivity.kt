/*
 * Configures the shared subscription screen with this app's background, header image, feature
 * texts and legal links through overrides of BaseSubscriptionActivity. The view model is obtained
 * lazily via viewModels(), and the class extends the Hilt-generated Hilt_SubscriptionActivity
 * rather than the base directly.
 */
package skin.editor.minecraft.common.subscription.presentation

import android.view.View

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import skin.editor.minecraft.R
import skin.editor.minecraft.core.extensions.setDrawableLeft
import skin.editor.minecraft.core.extensions.setFeatureWithoutHighlightedByWildcard
import skin.editor.minecraft.core.subscription.presentation.BaseSubscriptionActivity

/**
 * The annotation argument names the real base class, which the generated Hilt_SubscriptionActivity
 * extends, so changing the base means changing this argument.
 */
@AndroidEntryPoint(BaseSubscriptionActivity::class)
class SubscriptionActivity : Hilt_SubscriptionActivity() {

    override val viewModel: SubscriptionViewModel by viewModels()

    override val termsOfUseLink = "https://studio.example/terms_of_use.html"

    override val privacyPolicyLink = "https://studio.example/policy.html"

    override fun initBackgroundAndTopImages() = with(binding) {
        bgImageView.apply {
            setImageResource(R.drawable.onboarding_bg)
            visibility = View.VISIBLE
        }
        topImageView.setImageResource(R.drawable.subscription_image)
    }

    override fun initFeatures() = with(binding) {
        feature1TextView.setFeatureWithoutHighlightedByWildcard(R.string.sub_screen_feature_1)
        feature1TextView.setDrawableLeft(R.drawable.ic_sub_feature)
        feature2TextView.setFeatureWithoutHighlightedByWildcard(R.string.sub_screen_feature_2)
        feature2TextView.setDrawableLeft(R.drawable.ic_sub_feature)
        feature3TextView.setFeatureWithoutHighlightedByWildcard(R.string.sub_screen_feature_3)
        feature3TextView.setDrawableLeft(R.drawable.ic_sub_feature)
        // Only three features are shown; the fourth text view is set to GONE so it takes no layout
        // space.
        feature4TextView.visibility = View.GONE
    }
}
