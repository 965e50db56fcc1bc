/*
 * Supplies SkinsCatalogViewModel instances to Dagger from four injected providers: the catalog use
 * case, the unlock-share module, the subscription manager and the preference manager. Unlike the
 * detail view model factory, it needs no argument from the caller. It therefore implements
 * Factory, and the framework can call its no-argument get directly. The create method and the
 * public constructor build identical factories.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.domain.usecase.GetSkinsCatalog;
import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager;
import skin.editor.minecraft.core.subscription.SubscriptionManager;

public final class SkinsCatalogViewModel_Factory implements Factory<SkinsCatalogViewModel> {
  private final Provider<GetSkinsCatalog> getSkinsCatalogProvider;

  private final Provider<SkinUnlockShareModule> skinUnlockShareModuleProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SkinsCatalogViewModel_Factory(Provider<GetSkinsCatalog> getSkinsCatalogProvider,
      Provider<SkinUnlockShareModule> skinUnlockShareModuleProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.getSkinsCatalogProvider = getSkinsCatalogProvider;
    this.skinUnlockShareModuleProvider = skinUnlockShareModuleProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SkinsCatalogViewModel get() {
    // Reads each provider once per call, in constructor parameter order, and hands the results to
    // newInstance. Each call returns a new view model, while its dependencies are new or shared
    // according to their providers.
    return newInstance(getSkinsCatalogProvider.get(), skinUnlockShareModuleProvider.get(), subscriptionManagerProvider.get(), preferenceManagerProvider.get());
  }

  public static SkinsCatalogViewModel_Factory create(
      Provider<GetSkinsCatalog> getSkinsCatalogProvider,
      Provider<SkinUnlockShareModule> skinUnlockShareModuleProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SkinsCatalogViewModel_Factory(getSkinsCatalogProvider, skinUnlockShareModuleProvider, subscriptionManagerProvider, preferenceManagerProvider);
  }

  /**
   * Static entry point that constructs the view model from ready values; get uses it.
   */
  public static SkinsCatalogViewModel newInstance(GetSkinsCatalog getSkinsCatalog,
      SkinUnlockShareModule skinUnlockShareModule, SubscriptionManager subscriptionManager,
      PreferenceManager preferenceManager) {
    return new SkinsCatalogViewModel(getSkinsCatalog, skinUnlockShareModule, subscriptionManager, preferenceManager);
  }
}
