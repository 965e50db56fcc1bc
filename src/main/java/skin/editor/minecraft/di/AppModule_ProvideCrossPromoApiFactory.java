/*
 * Supplies CrossPromoApi to Dagger by handing a Gson instance and an OkHttpClient to
 * AppModule.INSTANCE. Both dependencies are pulled from their providers on each get() call.
 */
package skin.editor.minecraft.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import skin.editor.minecraft.core.crosspromo.network.CrossPromoApi;

public final class AppModule_ProvideCrossPromoApiFactory implements Factory<CrossPromoApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideCrossPromoApiFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CrossPromoApi get() {
    return provideCrossPromoApi(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideCrossPromoApiFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideCrossPromoApiFactory(gsonProvider, okHttpClientProvider);
  }

  public static CrossPromoApi provideCrossPromoApi(Gson gson, OkHttpClient okHttpClient) {
    // The module result is returned directly, with no null check in this factory.
    return AppModule.INSTANCE.provideCrossPromoApi(gson, okHttpClient);
  }
}
