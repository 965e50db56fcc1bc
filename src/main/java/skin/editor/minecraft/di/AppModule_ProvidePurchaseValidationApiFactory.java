/*
 * Builds a PurchaseValidationApi from a Gson instance and an OkHttpClient, both resolved from
 * injected providers at request time. Construction itself is done by AppModule.INSTANCE, so this
 * class only gathers the two dependencies and forwards them in a fixed order.
 */
package skin.editor.minecraft.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import skin.editor.minecraft.core.subscription.validation.network.PurchaseValidationApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePurchaseValidationApiFactory implements Factory<PurchaseValidationApi> {
  // Both providers are kept unresolved until get(), so neither Gson nor the client is created
  // merely by building this factory.
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePurchaseValidationApiFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PurchaseValidationApi get() {
    // Gson is resolved before the client, and each get() calls the module method again.
    return providePurchaseValidationApi(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvidePurchaseValidationApiFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePurchaseValidationApiFactory(gsonProvider, okHttpClientProvider);
  }

  // Static entry that accepts ready objects and skips the Provider layer.
  public static PurchaseValidationApi providePurchaseValidationApi(Gson gson,
      OkHttpClient okHttpClient) {
    return AppModule.INSTANCE.providePurchaseValidationApi(gson, okHttpClient);
  }
}
