/*
 * Declares the method that fills the injected members of an OnboardingActivity.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

public interface OnboardingActivity_GeneratedInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
