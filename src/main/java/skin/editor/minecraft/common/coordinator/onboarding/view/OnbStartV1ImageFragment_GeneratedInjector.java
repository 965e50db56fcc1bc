/*
 * Declares the method that fills the injected members of an OnbStartV1ImageFragment.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view;

public interface OnbStartV1ImageFragment_GeneratedInjector {
  void injectOnbStartV1ImageFragment(OnbStartV1ImageFragment fragment);
}
