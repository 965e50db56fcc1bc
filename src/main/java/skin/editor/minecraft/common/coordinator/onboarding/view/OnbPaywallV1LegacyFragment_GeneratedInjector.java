/*
 * Declares the method that fills the injected members of an OnbPaywallV1LegacyFragment.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

public interface OnbPaywallV1LegacyFragment_GeneratedInjector {
  void injectOnbPaywallV1LegacyFragment(OnbPaywallV1LegacyFragment fragment);
}
