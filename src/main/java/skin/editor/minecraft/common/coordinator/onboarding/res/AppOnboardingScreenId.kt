/*
 * Gives each onboarding screen an integer id and the resource enum constant that configures it,
 * through the OnboardingScreenId interface. parseOnboardingScreenIds returns these ids. Start and
 * paywall screens draw from five different resource enums, and every screen appears twice: once
 * under a base id and once as a dark-only twin.
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenId
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes

/**
 * Base ids run 1 to 17, each used once, and every dark-only twin uses its base id plus 100:
 * START_3 is 4 and START_3_DARK_ONLY is 104. The compiler does not check that ids are unique, so a
 * new pair needs a free base id and its +100 partner.
 */
enum class AppOnboardingScreenId(
    override val screenId: Int,
    override val screenRes: OnboardingScreenRes,
) : OnboardingScreenId {
    START_1(1, AppOnboardingStartV1ImageScreenRes.RES_1),
    START_1_DARK_ONLY(101, AppOnboardingStartV1ImageScreenRes.RES_1_DARK_ONLY),

    START_2(2, AppOnboardingStartV1ImageScreenRes.RES_2),
    START_2_DARK_ONLY(102, AppOnboardingStartV1ImageScreenRes.RES_2_DARK_ONLY),

    /**
     * Numbering does not follow enum position: START_3 takes 4 because 3 already belongs to
     * PAYWALL_1.
     */
    START_3(4, AppOnboardingStartV1AnimScreenRes.RES_1),
    START_3_DARK_ONLY(104, AppOnboardingStartV1AnimScreenRes.RES_1_DARK_ONLY),

    START_4(5, AppOnboardingStartV1AnimScreenRes.RES_2),
    START_4_DARK_ONLY(105, AppOnboardingStartV1AnimScreenRes.RES_2_DARK_ONLY),

    START_5(9, AppOnboardingStartV1AnimScreenRes.RES_3),
    START_5_DARK_ONLY(109, AppOnboardingStartV1AnimScreenRes.RES_3_DARK_ONLY),

    START_6(10, AppOnboardingStartV1AnimScreenRes.RES_4),
    START_6_DARK_ONLY(110, AppOnboardingStartV1AnimScreenRes.RES_4_DARK_ONLY),

    START_7(12, AppOnboardingStartLegacyScreenRes.RES_1),
    START_7_DARK_ONLY(112, AppOnboardingStartLegacyScreenRes.RES_1_DARK_ONLY),

    START_8(13, AppOnboardingStartLegacyScreenRes.RES_2),
    START_8_DARK_ONLY(113, AppOnboardingStartLegacyScreenRes.RES_2_DARK_ONLY),

    START_9(15, AppOnboardingStartV1ImageScreenRes.RES_3),
    START_9_DARK_ONLY(115, AppOnboardingStartV1ImageScreenRes.RES_3_DARK_ONLY),

    START_10(16, AppOnboardingStartV1ImageScreenRes.RES_4),
    START_10_DARK_ONLY(116, AppOnboardingStartV1ImageScreenRes.RES_4_DARK_ONLY),

    PAYWALL_1(3, AppOnboardingPaywallV1NewScreenRes.RES_1),
    PAYWALL_1_DARK_ONLY(103, AppOnboardingPaywallV1NewScreenRes.RES_1_DARK_ONLY),

    PAYWALL_2(6, AppOnboardingPaywallV1NewScreenRes.RES_2),
    PAYWALL_2_DARK_ONLY(106, AppOnboardingPaywallV1NewScreenRes.RES_2_DARK_ONLY),

    PAYWALL_3(7, AppOnboardingPaywallV1NewScreenRes.RES_3),
    PAYWALL_3_DARK_ONLY(107, AppOnboardingPaywallV1NewScreenRes.RES_3_DARK_ONLY),

    PAYWALL_4(8, AppOnboardingPaywallV1NewScreenRes.RES_4),
    PAYWALL_4_DARK_ONLY(108, AppOnboardingPaywallV1NewScreenRes.RES_4_DARK_ONLY),

    PAYWALL_5(11, AppOnboardingPaywallV1NewScreenRes.RES_5),
    PAYWALL_5_DARK_ONLY(111, AppOnboardingPaywallV1NewScreenRes.RES_5_DARK_ONLY),

    PAYWALL_6(14, AppOnboardingPaywallLegacyScreenRes.RES_1),
    PAYWALL_6_DARK_ONLY(114, AppOnboardingPaywallLegacyScreenRes.RES_1_DARK_ONLY),

    PAYWALL_7(17, AppOnboardingPaywallV1LegacyScreenRes.RES_1),
    PAYWALL_7_DARK_ONLY(117, AppOnboardingPaywallV1LegacyScreenRes.RES_1_DARK_ONLY),
    ;
}
