/*
 * Converts stored variant names into AppOnboardingScreenId ids in input order, so ["default_1",
 * "default_3"] gives [12, 14].
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

// A single unrecognised id replaces the whole result with the default offline flow.
fun parseOnboardingScreenIds(oldIds: List<String>): List<Int> = oldIds.map {
    when (it) {
        "variant_1_c" -> AppOnboardingScreenId.START_9.screenId
        "variant_2_c" -> AppOnboardingScreenId.START_10.screenId
        "variant_3_a" -> AppOnboardingScreenLists.defaultOnboardingOfflineFlowScreenIds.lastOrNull()?.screenId
        "variant_3_b" -> AppOnboardingScreenLists.defaultOnboardingOfflineFlowScreenIds.lastOrNull()?.screenId
        "variant_3_c" -> AppOnboardingScreenId.PAYWALL_7.screenId

        "default_1" -> AppOnboardingScreenId.START_7.screenId
        "default_2" -> AppOnboardingScreenId.START_8.screenId
        "default_3" -> AppOnboardingScreenId.PAYWALL_6.screenId
        else -> null
    } ?: return AppOnboardingScreenLists.defaultOnboardingOfflineFlowScreenIds.map {
        it.screenId
    }
}
