/*
 * Supplies an InAppValidationApi by resolving a Gson and an OkHttpClient from their providers and
 * passing both to NetworkModule.provideInAppValidationApi. The factory holds only the module and
 * the two providers. Each get call resolves both providers again and delegates, so any sharing of
 * Gson or client instances depends on how those providers are scoped.
 */
package skin.editor.minecraft.app.main.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import skin.editor.minecraft.app.main.data.network.api.InAppValidationApi;

public final class NetworkModule_ProvideInAppValidationApiFactory implements Factory<InAppValidationApi> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideInAppValidationApiFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public InAppValidationApi get() {
    // Both dependencies are resolved fresh on every call. The Gson argument is evaluated before
    // the client because Java evaluates arguments left to right.
    return provideInAppValidationApi(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideInAppValidationApiFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideInAppValidationApiFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * This static method lets a caller invoke the module method with values it has already resolved,
   * without going through the providers.
   */
  public static InAppValidationApi provideInAppValidationApi(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return instance.provideInAppValidationApi(gson, okHttpClient);
  }
}
