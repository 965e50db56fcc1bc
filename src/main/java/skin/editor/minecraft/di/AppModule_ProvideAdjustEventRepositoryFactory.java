/*
 * Supplies AdjustHelper.EventRepository to Dagger by delegating to AppModule.INSTANCE, with no
 * inputs. One shared factory instance serves every request.
 */
package skin.editor.minecraft.di;

import dagger.internal.Factory;

import skin.editor.minecraft.core.metrics.AdjustHelper;

public final class AppModule_ProvideAdjustEventRepositoryFactory implements Factory<AdjustHelper.EventRepository> {
  @Override
  public AdjustHelper.EventRepository get() {
    return provideAdjustEventRepository();
  }

  public static AppModule_ProvideAdjustEventRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustHelper.EventRepository provideAdjustEventRepository() {
    return AppModule.INSTANCE.provideAdjustEventRepository();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely the first time create()
   * touches this class.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAdjustEventRepositoryFactory INSTANCE = new AppModule_ProvideAdjustEventRepositoryFactory();
  }
}
