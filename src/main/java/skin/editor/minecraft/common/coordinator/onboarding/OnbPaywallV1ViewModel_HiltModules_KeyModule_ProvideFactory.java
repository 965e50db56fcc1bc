/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. get boxes the constant true, and create
 * returns one shared instance from InstanceHolder.
 */
package skin.editor.minecraft.common.coordinator.onboarding;

import dagger.internal.Factory;

public final class OnbPaywallV1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnbPaywallV1ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnbPaywallV1ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE on the first call to create, and class initialization makes that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final OnbPaywallV1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnbPaywallV1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
