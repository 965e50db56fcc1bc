/*
 * Declares the method that fills the injected members of an
 * OnbPaywallV1FeatureIconsAccentCenteredFragment.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

public interface OnbPaywallV1FeatureIconsAccentCenteredFragment_GeneratedInjector {
  void injectOnbPaywallV1FeatureIconsAccentCenteredFragment(
      OnbPaywallV1FeatureIconsAccentCenteredFragment fragment);
}
