/*
 * Builds SaveSkinManager from an Android Context. get() reads the Context provider on each call
 * and passes the value to newInstance, so a new manager is made every time.
 */
package skin.editor.minecraft.app.main.presentation.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSkinManager_Factory implements Factory<SaveSkinManager> {
  private final Provider<Context> contextProvider;

  public SaveSkinManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveSkinManager get() {
    return newInstance(contextProvider.get());
  }

  public static SaveSkinManager_Factory create(Provider<Context> contextProvider) {
    return new SaveSkinManager_Factory(contextProvider);
  }

  public static SaveSkinManager newInstance(Context context) {
    return new SaveSkinManager(context);
  }
}
