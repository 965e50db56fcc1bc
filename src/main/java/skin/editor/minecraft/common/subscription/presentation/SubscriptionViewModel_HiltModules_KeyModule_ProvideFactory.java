/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create always returns one shared
 * instance from InstanceHolder. get and the static provide both delegate to KeyModule.provide, so
 * every call yields true.
 */
package skin.editor.minecraft.common.subscription.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  // Holder-class idiom: INSTANCE is built when InstanceHolder is first loaded, and the JVM's class
  // initialization makes that creation thread-safe without locks.
  private static final class InstanceHolder {
    private static final SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
