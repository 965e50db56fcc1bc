/*
 * Supplies an OkHttpClient by taking a HttpLoggingInterceptor from the injected provider and
 * passing it to AppModule.INSTANCE. Whatever settings the client gets come from that module
 * method, since this class only forwards the dependency.
 */
package skin.editor.minecraft.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideHttpClientTimeout10SecondsFactory implements Factory<OkHttpClient> {
  // Source of the interceptor, resolved only when get() runs, not at construction.
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public AppModule_ProvideHttpClientTimeout10SecondsFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider and the module method are called again on each get(), because this factory
    // keeps no cached client.
    return provideHttpClientTimeout10Seconds(httpLoggingInterceptorProvider.get());
  }

  // Static creation path taking the provider, equivalent to calling the constructor.
  public static AppModule_ProvideHttpClientTimeout10SecondsFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new AppModule_ProvideHttpClientTimeout10SecondsFactory(httpLoggingInterceptorProvider);
  }

  // Lets a caller that already holds an interceptor reach the module method without going through
  // a Provider.
  public static OkHttpClient provideHttpClientTimeout10Seconds(
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return AppModule.INSTANCE.provideHttpClientTimeout10Seconds(httpLoggingInterceptor);
  }
}
