/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. get boxes the constant true, and create
 * returns one shared instance from InstanceHolder instead of building a new one.
 */
package skin.editor.minecraft.common.coordinator.onboarding;

import dagger.internal.Factory;

public final class OnbPaywallLegacyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnbPaywallLegacyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnbPaywallLegacyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE the first time create reads it, and class initialization makes that
   * creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final OnbPaywallLegacyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnbPaywallLegacyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
