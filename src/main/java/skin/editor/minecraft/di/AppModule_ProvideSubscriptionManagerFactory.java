/*
 * Assembles a SubscriptionManager from five dependencies: a Context, the purchase validation API,
 * its parameters manager, and two event repositories. Each one is pulled from its own provider
 * when get() runs, then all are passed in a fixed order to
 * AppModule.INSTANCE.provideSubscriptionManager. A null result from the module is turned into an
 * exception by the not-null check. The constructor and create() take the same five providers in
 * the same order, and that order must match the module method's parameter list.
 */
package skin.editor.minecraft.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import skin.editor.minecraft.core.metrics.AdjustHelper;
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository;
import skin.editor.minecraft.core.subscription.SubscriptionManager;
import skin.editor.minecraft.core.subscription.validation.PurchaseValidationParametersManager;
import skin.editor.minecraft.core.subscription.validation.network.PurchaseValidationApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideSubscriptionManagerFactory implements Factory<SubscriptionManager> {
  // Supplies the Android Context that becomes the first argument to the module method.
  private final Provider<Context> contextProvider;

  // Supplies the API object built by the purchase validation API factory when it is wired in.
  private final Provider<PurchaseValidationApi> purchaseValidationApiProvider;

  // Supplies the parameters manager, which its own factory checks for null before it gets here.
  private final Provider<PurchaseValidationParametersManager> purchaseValidationParametersManagerProvider;

  // Provider of the nested AdjustHelper.EventRepository type, not of AdjustHelper itself.
  private final Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider;

  // Supplies the AppsFlyer event repository, passed last.
  private final Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider;

  public AppModule_ProvideSubscriptionManagerFactory(Provider<Context> contextProvider,
      Provider<PurchaseValidationApi> purchaseValidationApiProvider,
      Provider<PurchaseValidationParametersManager> purchaseValidationParametersManagerProvider,
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.purchaseValidationApiProvider = purchaseValidationApiProvider;
    this.purchaseValidationParametersManagerProvider = purchaseValidationParametersManagerProvider;
    this.adjustEventRepositoryProvider = adjustEventRepositoryProvider;
    this.appsFlyerEventRepositoryProvider = appsFlyerEventRepositoryProvider;
  }

  @Override
  public SubscriptionManager get() {
    // Resolves all five providers left to right in parameter order, so any provider that fails
    // stops the later ones from being resolved, and nothing is built.
    return provideSubscriptionManager(contextProvider.get(), purchaseValidationApiProvider.get(), purchaseValidationParametersManagerProvider.get(), adjustEventRepositoryProvider.get(), appsFlyerEventRepositoryProvider.get());
  }

  // Static creation path, equivalent to the constructor, with the argument order kept identical.
  public static AppModule_ProvideSubscriptionManagerFactory create(
      Provider<Context> contextProvider,
      Provider<PurchaseValidationApi> purchaseValidationApiProvider,
      Provider<PurchaseValidationParametersManager> purchaseValidationParametersManagerProvider,
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider,
      Provider<AppsFlyerEventRepository> appsFlyerEventRepositoryProvider) {
    return new AppModule_ProvideSubscriptionManagerFactory(contextProvider, purchaseValidationApiProvider, purchaseValidationParametersManagerProvider, adjustEventRepositoryProvider, appsFlyerEventRepositoryProvider);
  }

  // Static path for callers that already hold all five objects, and it still applies the null
  // check.
  public static SubscriptionManager provideSubscriptionManager(Context context,
      PurchaseValidationApi purchaseValidationApi,
      PurchaseValidationParametersManager purchaseValidationParametersManager,
      AdjustHelper.EventRepository adjustEventRepository,
      AppsFlyerEventRepository appsFlyerEventRepository) {
    // A null from the module method raises a NullPointerException here and is never returned to
    // the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSubscriptionManager(context, purchaseValidationApi, purchaseValidationParametersManager, adjustEventRepository, appsFlyerEventRepository));
  }
}
