/*
 * Groups screen id lists for the onboarding offline flow: existing paywall, common and overall
 * screens, plus a default list.
 */
package skin.editor.minecraft.core.coordinator.onboarding.res

interface OnboardingScreenLists {
    val existingOnboardingOfflineFlowPaywallScreenIds: List<OnboardingScreenId>
    val existingOnboardingOfflineFlowCommonScreenIds: List<OnboardingScreenId>
    val existingOnboardingOfflineFlowScreenIds: List<OnboardingScreenId>
    val defaultOnboardingOfflineFlowScreenIds: List<OnboardingScreenId>
}
