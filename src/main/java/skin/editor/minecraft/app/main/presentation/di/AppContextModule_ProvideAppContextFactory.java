/*
 * Supplies the application Context to Dagger: get() reads a Context from the provider, passes it
 * with the module to AppContextModule.provideAppContext, and returns the result after a null
 * check. The module and provider are fixed at construction and reused on every call.
 */
package skin.editor.minecraft.app.main.presentation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppContextModule module;

  private final Provider<Context> contextProvider;

  public AppContextModule_ProvideAppContextFactory(AppContextModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(module, contextProvider.get());
  }

  public static AppContextModule_ProvideAppContextFactory create(AppContextModule module,
      Provider<Context> contextProvider) {
    return new AppContextModule_ProvideAppContextFactory(module, contextProvider);
  }

  public static Context provideAppContext(AppContextModule instance, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on to whoever asked for the Context.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(context));
  }
}
