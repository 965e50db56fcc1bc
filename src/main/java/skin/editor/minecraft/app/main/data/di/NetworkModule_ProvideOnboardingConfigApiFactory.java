/*
 * Supplies an OnboardingConfigApi by resolving a Gson and an OkHttpClient from their providers and
 * handing both to NetworkModule.provideOnboardingConfigApi. Its shape matches the
 * InAppValidationApi factory: the module and providers are stored at construction, and every get
 * call resolves the providers again before delegating.
 */
package skin.editor.minecraft.app.main.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import skin.editor.minecraft.app.main.data.network.api.OnboardingConfigApi;

public final class NetworkModule_ProvideOnboardingConfigApiFactory implements Factory<OnboardingConfigApi> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideOnboardingConfigApiFactory(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OnboardingConfigApi get() {
    // No result is cached here, so repeated calls reach the module method each time.
    return provideOnboardingConfigApi(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideOnboardingConfigApiFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideOnboardingConfigApiFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * This static method can be called with already-resolved values, which skips the providers
   * entirely.
   */
  public static OnboardingConfigApi provideOnboardingConfigApi(NetworkModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    return instance.provideOnboardingConfigApi(gson, okHttpClient);
  }
}
