/*
 * Builds SkinUnlockShareModule instances for Dagger: get and newInstance each construct a new
 * module with no arguments, while create hands back one shared factory held lazily in
 * InstanceHolder.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel;

import dagger.internal.Factory;

public final class SkinUnlockShareModule_Factory implements Factory<SkinUnlockShareModule> {
  @Override
  public SkinUnlockShareModule get() {
    return newInstance();
  }

  public static SkinUnlockShareModule_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkinUnlockShareModule newInstance() {
    return new SkinUnlockShareModule();
  }

  private static final class InstanceHolder {
    private static final SkinUnlockShareModule_Factory INSTANCE = new SkinUnlockShareModule_Factory();
  }
}
