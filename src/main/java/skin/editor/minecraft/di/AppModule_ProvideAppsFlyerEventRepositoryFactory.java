/*
 * Supplies AppsFlyerEventRepository to Dagger by delegating to AppModule.INSTANCE, with no inputs.
 * A single shared factory instance is handed out by create().
 */
package skin.editor.minecraft.di;

import dagger.internal.Factory;

import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository;

public final class AppModule_ProvideAppsFlyerEventRepositoryFactory implements Factory<AppsFlyerEventRepository> {
  @Override
  public AppsFlyerEventRepository get() {
    return provideAppsFlyerEventRepository();
  }

  public static AppModule_ProvideAppsFlyerEventRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerEventRepository provideAppsFlyerEventRepository() {
    return AppModule.INSTANCE.provideAppsFlyerEventRepository();
  }

  /**
   * The JVM initializes this holder class lazily and thread-safely on first use, so INSTANCE is
   * created exactly once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAppsFlyerEventRepositoryFactory INSTANCE = new AppModule_ProvideAppsFlyerEventRepositoryFactory();
  }
}
