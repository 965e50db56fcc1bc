/*
 * Supplies a PreferenceRepository by passing the SharedPreferences from its provider to
 * AppContextModule.providePreferencesRepository. The module and the provider are fixed when the
 * factory is built. Each get() call reads the provider again and calls the module again.
 */
package skin.editor.minecraft.app.main.presentation.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceRepository;

public final class AppContextModule_ProvidePreferencesRepositoryFactory implements Factory<PreferenceRepository> {
  private final AppContextModule module;

  private final Provider<SharedPreferences> preferenceProvider;

  public AppContextModule_ProvidePreferencesRepositoryFactory(AppContextModule module,
      Provider<SharedPreferences> preferenceProvider) {
    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public PreferenceRepository get() {
    return providePreferencesRepository(module, preferenceProvider.get());
  }

  public static AppContextModule_ProvidePreferencesRepositoryFactory create(AppContextModule module,
      Provider<SharedPreferences> preferenceProvider) {
    return new AppContextModule_ProvidePreferencesRepositoryFactory(module, preferenceProvider);
  }

  public static PreferenceRepository providePreferencesRepository(AppContextModule instance,
      SharedPreferences preferences) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesRepository(preferences));
  }
}
