/*
 * Supplies four fixed lists of onboarding screen ids for the offline flow, all drawn from
 * AppOnboardingScreenId. The default list repeats the first three ids of the full list in the same
 * order. The common and paywall lists split the full list by START and PAYWALL prefix. Each
 * property is a getter that builds a new list on every read, so callers share no mutable state,
 * but an id added to one list has to be added by hand to the lists that mirror it.
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenId
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenLists

/**
 * Singleton with no fields that holds only constant data, so there is no setup or call order to
 * respect.
 */
object AppOnboardingScreenLists : OnboardingScreenLists {

    /**
     * Three ids, START_1, START_2 then PAYWALL_1, identical to indices 0 to 2 of
     * existingOnboardingOfflineFlowScreenIds.
     */
    override val defaultOnboardingOfflineFlowScreenIds: List<OnboardingScreenId>
        get() = listOf(
            AppOnboardingScreenId.START_1,
            AppOnboardingScreenId.START_2,
            AppOnboardingScreenId.PAYWALL_1,
        )

    /**
     * Thirty-four ids: seventeen plain ids, then their seventeen DARK_ONLY counterparts in the
     * same order, so index i and i + 17 hold the same-numbered id (index 0 is START_1, index 17 is
     * START_1_DARK_ONLY). A new id added here also belongs in either the common or the paywall
     * list.
     */
    override val existingOnboardingOfflineFlowScreenIds: List<OnboardingScreenId>
        get() = listOf(
            AppOnboardingScreenId.START_1,
            AppOnboardingScreenId.START_2,
            AppOnboardingScreenId.PAYWALL_1,
            AppOnboardingScreenId.START_3,
            AppOnboardingScreenId.START_4,
            AppOnboardingScreenId.PAYWALL_2,
            AppOnboardingScreenId.PAYWALL_3,
            AppOnboardingScreenId.PAYWALL_4,
            AppOnboardingScreenId.START_5,
            AppOnboardingScreenId.START_6,
            AppOnboardingScreenId.PAYWALL_5,
            AppOnboardingScreenId.START_7,
            AppOnboardingScreenId.START_8,
            AppOnboardingScreenId.PAYWALL_6,
            AppOnboardingScreenId.START_9,
            AppOnboardingScreenId.START_10,
            AppOnboardingScreenId.PAYWALL_7,
            AppOnboardingScreenId.START_1_DARK_ONLY,
            AppOnboardingScreenId.START_2_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_1_DARK_ONLY,
            AppOnboardingScreenId.START_3_DARK_ONLY,
            AppOnboardingScreenId.START_4_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_2_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_3_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_4_DARK_ONLY,
            AppOnboardingScreenId.START_5_DARK_ONLY,
            AppOnboardingScreenId.START_6_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_5_DARK_ONLY,
            AppOnboardingScreenId.START_7_DARK_ONLY,
            AppOnboardingScreenId.START_8_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_6_DARK_ONLY,
            AppOnboardingScreenId.START_9_DARK_ONLY,
            AppOnboardingScreenId.START_10_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_7_DARK_ONLY,
        )

    /**
     * The twenty START ids of the full list, plain first and then DARK_ONLY. With the paywall list
     * it covers all 34 ids with no overlap, though not in the full list's order.
     */
    override val existingOnboardingOfflineFlowCommonScreenIds: List<OnboardingScreenId>
        get() = listOf(
            AppOnboardingScreenId.START_1,
            AppOnboardingScreenId.START_2,
            AppOnboardingScreenId.START_3,
            AppOnboardingScreenId.START_4,
            AppOnboardingScreenId.START_5,
            AppOnboardingScreenId.START_6,
            AppOnboardingScreenId.START_7,
            AppOnboardingScreenId.START_8,
            AppOnboardingScreenId.START_9,
            AppOnboardingScreenId.START_10,
            AppOnboardingScreenId.START_1_DARK_ONLY,
            AppOnboardingScreenId.START_2_DARK_ONLY,
            AppOnboardingScreenId.START_3_DARK_ONLY,
            AppOnboardingScreenId.START_4_DARK_ONLY,
            AppOnboardingScreenId.START_5_DARK_ONLY,
            AppOnboardingScreenId.START_6_DARK_ONLY,
            AppOnboardingScreenId.START_7_DARK_ONLY,
            AppOnboardingScreenId.START_8_DARK_ONLY,
            AppOnboardingScreenId.START_9_DARK_ONLY,
            AppOnboardingScreenId.START_10_DARK_ONLY,
        )

    /**
     * The fourteen PAYWALL ids, 1 to 7 and then their DARK_ONLY forms (20 START + 14 PAYWALL =
     * 34).
     */
    override val existingOnboardingOfflineFlowPaywallScreenIds: List<OnboardingScreenId>
        get() = listOf(
            AppOnboardingScreenId.PAYWALL_1,
            AppOnboardingScreenId.PAYWALL_2,
            AppOnboardingScreenId.PAYWALL_3,
            AppOnboardingScreenId.PAYWALL_4,
            AppOnboardingScreenId.PAYWALL_5,
            AppOnboardingScreenId.PAYWALL_6,
            AppOnboardingScreenId.PAYWALL_7,
            AppOnboardingScreenId.PAYWALL_1_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_2_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_3_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_4_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_5_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_6_DARK_ONLY,
            AppOnboardingScreenId.PAYWALL_7_DARK_ONLY,
        )

}
