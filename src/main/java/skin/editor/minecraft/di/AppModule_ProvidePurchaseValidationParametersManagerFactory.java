/*
 * Produces a PurchaseValidationParametersManager from an Android Context by delegating to
 * AppModule.INSTANCE. The module's result passes through a not-null check, so a null from the
 * module surfaces as an exception here and not later at the point of use.
 */
package skin.editor.minecraft.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.core.subscription.validation.PurchaseValidationParametersManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePurchaseValidationParametersManagerFactory implements Factory<PurchaseValidationParametersManager> {
  // The Context is fetched from this provider on each get(), not held directly.
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePurchaseValidationParametersManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseValidationParametersManager get() {
    // Each request resolves the context again and builds through the module method, with no
    // caching in this factory.
    return providePurchaseValidationParametersManager(contextProvider.get());
  }

  public static AppModule_ProvidePurchaseValidationParametersManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePurchaseValidationParametersManagerFactory(contextProvider);
  }

  public static PurchaseValidationParametersManager providePurchaseValidationParametersManager(
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and otherwise returns the same object.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePurchaseValidationParametersManager(context));
  }
}
