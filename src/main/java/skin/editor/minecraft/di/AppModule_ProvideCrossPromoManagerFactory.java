/*
 * Builds CrossPromoManager for Dagger from a single CrossPromoApi, delegating to
 * AppModule.INSTANCE. The API provider is resolved on each get() call.
 */
package skin.editor.minecraft.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.core.crosspromo.CrossPromoManager;
import skin.editor.minecraft.core.crosspromo.network.CrossPromoApi;

public final class AppModule_ProvideCrossPromoManagerFactory implements Factory<CrossPromoManager> {
  private final Provider<CrossPromoApi> crossPromoApiProvider;

  public AppModule_ProvideCrossPromoManagerFactory(Provider<CrossPromoApi> crossPromoApiProvider) {
    this.crossPromoApiProvider = crossPromoApiProvider;
  }

  @Override
  public CrossPromoManager get() {
    return provideCrossPromoManager(crossPromoApiProvider.get());
  }

  public static AppModule_ProvideCrossPromoManagerFactory create(
      Provider<CrossPromoApi> crossPromoApiProvider) {
    return new AppModule_ProvideCrossPromoManagerFactory(crossPromoApiProvider);
  }

  public static CrossPromoManager provideCrossPromoManager(CrossPromoApi crossPromoApi) {
    // A null manager from the module makes checkNotNullFromProvides throw NullPointerException
    // right away.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCrossPromoManager(crossPromoApi));
  }
}
