/*
 * Builds PreferenceManager around a SharedPreferences instance. get() reads the SharedPreferences
 * provider on each call and passes it to newInstance, which calls the constructor, so each call
 * yields a new manager. Code that already holds preferences can call newInstance directly.
 */
package skin.editor.minecraft.app.main.presentation.core.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static PreferenceManager_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceManager_Factory(preferencesProvider);
  }

  public static PreferenceManager newInstance(SharedPreferences preferences) {
    return new PreferenceManager(preferences);
  }
}
