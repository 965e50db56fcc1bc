/*
 * Declares the method that fills the injected members of an OnbPaywallLegacyFragment.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

public interface OnbPaywallLegacyFragment_GeneratedInjector {
  void injectOnbPaywallLegacyFragment(OnbPaywallLegacyFragment fragment);
}
