/*
 * Ties a numeric screen id to the resource that describes that screen.
 */
package skin.editor.minecraft.core.coordinator.onboarding.res

interface OnboardingScreenId {
    val screenId: Int
    val screenRes: OnboardingScreenRes
}
