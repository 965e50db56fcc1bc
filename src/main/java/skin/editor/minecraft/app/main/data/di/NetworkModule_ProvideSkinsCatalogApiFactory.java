/*
 * Supplies a SkinsCatalogApi by calling NetworkModule.provideSkinsCatalogApi with a Gson and an
 * OkHttpClient. The module and both providers are fixed when the factory is built. Each get() call
 * pulls fresh values from the two providers and calls the module again, so any reuse of one API
 * instance depends on how this factory is wrapped, not on the factory itself.
 */
package skin.editor.minecraft.app.main.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import skin.editor.minecraft.app.main.data.network.api.SkinsCatalogApi;

public final class NetworkModule_ProvideSkinsCatalogApiFactory implements Factory<SkinsCatalogApi> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideSkinsCatalogApiFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SkinsCatalogApi get() {
    return provideSkinsCatalogApi(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideSkinsCatalogApiFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideSkinsCatalogApiFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * The module's return value is passed back as is, with no null check.
   */
  public static SkinsCatalogApi provideSkinsCatalogApi(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return instance.provideSkinsCatalogApi(gson, okHttpClient);
  }
}
