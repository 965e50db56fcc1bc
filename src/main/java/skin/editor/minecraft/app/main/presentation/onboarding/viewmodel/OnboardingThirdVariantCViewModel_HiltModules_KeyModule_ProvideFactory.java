/*
 * Exposes the class-name string from KeyModule as a Dagger Factory: get() goes through provide(),
 * which null-checks the module's result.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingThirdVariantCViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingThirdVariantCViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, held in a nested class so that it is only created when create()
    // is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingThirdVariantCViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnboardingThirdVariantCViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingThirdVariantCViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
