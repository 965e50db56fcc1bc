/*
 * Builds InAppValidationParametersManager instances for Dagger: each get() takes a Context from
 * the held provider and passes it to the constructor through newInstance.
 */
package skin.editor.minecraft.app.main.presentation.core.subscription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppValidationParametersManager_Factory implements Factory<InAppValidationParametersManager> {
  /**
   * The Context is read on each get() call, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public InAppValidationParametersManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppValidationParametersManager get() {
    return newInstance(contextProvider.get());
  }

  public static InAppValidationParametersManager_Factory create(
      Provider<Context> contextProvider) {
    return new InAppValidationParametersManager_Factory(contextProvider);
  }

  /**
   * Static, so code that already holds a Context can build the manager without a provider.
   */
  public static InAppValidationParametersManager newInstance(Context context) {
    return new InAppValidationParametersManager(context);
  }
}
