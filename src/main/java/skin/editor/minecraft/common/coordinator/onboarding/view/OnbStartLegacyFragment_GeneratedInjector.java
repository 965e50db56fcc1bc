/*
 * Declares the method that fills the injected members of an OnbStartLegacyFragment.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

public interface OnbStartLegacyFragment_GeneratedInjector {
  void injectOnbStartLegacyFragment(OnbStartLegacyFragment fragment);
}
