/*
 * Supplies an OkHttpClient to the dependency graph by passing a logging interceptor, taken from
 * its provider, to NetworkModule.provideHttpClient. create builds the factory once from a module
 * and a provider. get then resolves the interceptor and delegates each time it is called, and this
 * class keeps no cached client.
 */
package skin.editor.minecraft.app.main.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched when a client is requested, not when the factory is built, so the
    // provider is consulted only on demand.
    return provideHttpClient(module, httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return instance.provideHttpClient(httpLoggingInterceptor);
  }
}
