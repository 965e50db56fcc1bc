/*
 * Pairs a screen id with its navigation destination and an optional argument Bundle.
 */
package skin.editor.minecraft.core.coordinator.onboarding.res

import android.os.Bundle

data class OnboardingScreen(
    val screenId: OnboardingScreenId,
    val destination: Int,
    val args: Bundle? = null,
)
