/*
 * Declares the Hilt entry point that injects dependencies into OnboardingSecondDefaultFragment.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view;

public interface OnboardingSecondDefaultFragment_GeneratedInjector {
  void injectOnboardingSecondDefaultFragment(
      OnboardingSecondDefaultFragment onboardingSecondDefaultFragment);
}
