/*
 * Supplies an OkHttpClient by resolving a HttpLoggingInterceptor and passing it to
 * AppModule.INSTANCE.provideHttpClientTimeout2Minutes. It has the same shape as its 10-second
 * sibling but calls a different module method, so any difference between the two clients lives in
 * AppModule.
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
public final class AppModule_ProvideHttpClientTimeout2MinutesFactory implements Factory<OkHttpClient> {
  // Resolved lazily, so the interceptor is only obtained when a client is requested.
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public AppModule_ProvideHttpClientTimeout2MinutesFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves the interceptor and invokes the module method anew, and nothing is cached
    // here.
    return provideHttpClientTimeout2Minutes(httpLoggingInterceptorProvider.get());
  }

  public static AppModule_ProvideHttpClientTimeout2MinutesFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new AppModule_ProvideHttpClientTimeout2MinutesFactory(httpLoggingInterceptorProvider);
  }

  // Static shortcut for callers that already hold the interceptor and do not need a Provider.
  public static OkHttpClient provideHttpClientTimeout2Minutes(
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return AppModule.INSTANCE.provideHttpClientTimeout2Minutes(httpLoggingInterceptor);
  }
}
