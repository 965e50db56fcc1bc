/*
 * Supplies AppLaunchFlowConfigApi to Dagger by passing a Gson instance and an OkHttpClient to
 * AppModule.INSTANCE. Both come from providers that are resolved again on each get() call.
 */
package skin.editor.minecraft.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigApi;

public final class AppModule_ProvideAppLaunchFlowConfigApiFactory implements Factory<AppLaunchFlowConfigApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideAppLaunchFlowConfigApiFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppLaunchFlowConfigApi get() {
    return provideAppLaunchFlowConfigApi(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideAppLaunchFlowConfigApiFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideAppLaunchFlowConfigApiFactory(gsonProvider, okHttpClientProvider);
  }

  public static AppLaunchFlowConfigApi provideAppLaunchFlowConfigApi(Gson gson,
      OkHttpClient okHttpClient) {
    // The result is returned without a null check. This differs from the factories that wrap their
    // module call in checkNotNullFromProvides.
    return AppModule.INSTANCE.provideAppLaunchFlowConfigApi(gson, okHttpClient);
  }
}
