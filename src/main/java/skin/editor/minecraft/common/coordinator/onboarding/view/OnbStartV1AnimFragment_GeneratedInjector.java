/*
 * Declares the method that fills the injected members of an OnbStartV1AnimFragment.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

public interface OnbStartV1AnimFragment_GeneratedInjector {
  void injectOnbStartV1AnimFragment(OnbStartV1AnimFragment fragment);
}
