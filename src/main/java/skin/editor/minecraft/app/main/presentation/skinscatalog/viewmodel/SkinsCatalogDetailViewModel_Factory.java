/*
 * Assembles SkinsCatalogDetailViewModel objects that need one value from the caller, a
 * SkinItemUiModel, plus five dependencies taken from injected providers. Because get takes that
 * argument, this class does not implement Dagger's Factory interface. Instead,
 * SkinsCatalogDetailViewModel_Factory_Impl wraps it and forwards its create calls here. Each get
 * call asks every provider again, so whether a dependency is shared or new depends on how its
 * provider behaves.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.core.SaveSkinManager;
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel;
import skin.editor.minecraft.core.contentlimited.ContentLimitedManager;
import skin.editor.minecraft.core.crosspromo.CrossPromoManager;
import skin.editor.minecraft.core.subscription.SubscriptionManager;

public final class SkinsCatalogDetailViewModel_Factory {
  private final Provider<SaveSkinManager> saveSkinManagerProvider;

  private final Provider<SkinUnlockShareModule> skinUnlockShareModuleProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ContentLimitedManager> contentLimitedManagerProvider;

  private final Provider<CrossPromoManager> crossPromoManagerProvider;

  public SkinsCatalogDetailViewModel_Factory(Provider<SaveSkinManager> saveSkinManagerProvider,
      Provider<SkinUnlockShareModule> skinUnlockShareModuleProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ContentLimitedManager> contentLimitedManagerProvider,
      Provider<CrossPromoManager> crossPromoManagerProvider) {
    this.saveSkinManagerProvider = saveSkinManagerProvider;
    this.skinUnlockShareModuleProvider = skinUnlockShareModuleProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.contentLimitedManagerProvider = contentLimitedManagerProvider;
    this.crossPromoManagerProvider = crossPromoManagerProvider;
  }

  /**
   * Pulls one value from each of the five providers in constructor order and passes them, with the
   * caller's model, to newInstance. The model is not stored, so each call can build a view model
   * for a different skin item.
   */
  public SkinsCatalogDetailViewModel get(SkinItemUiModel model) {
    return newInstance(model, saveSkinManagerProvider.get(), skinUnlockShareModuleProvider.get(), subscriptionManagerProvider.get(), contentLimitedManagerProvider.get(), crossPromoManagerProvider.get());
  }

  public static SkinsCatalogDetailViewModel_Factory create(
      Provider<SaveSkinManager> saveSkinManagerProvider,
      Provider<SkinUnlockShareModule> skinUnlockShareModuleProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ContentLimitedManager> contentLimitedManagerProvider,
      Provider<CrossPromoManager> crossPromoManagerProvider) {
    return new SkinsCatalogDetailViewModel_Factory(saveSkinManagerProvider, skinUnlockShareModuleProvider, subscriptionManagerProvider, contentLimitedManagerProvider, crossPromoManagerProvider);
  }

  /**
   * Static constructor call that skips providers entirely. The get method routes through it, so
   * the view model's constructor is invoked in one place only.
   */
  public static SkinsCatalogDetailViewModel newInstance(SkinItemUiModel model,
      SaveSkinManager saveSkinManager, SkinUnlockShareModule skinUnlockShareModule,
      SubscriptionManager subscriptionManager, ContentLimitedManager contentLimitedManager,
      CrossPromoManager crossPromoManager) {
    return new SkinsCatalogDetailViewModel(model, saveSkinManager, skinUnlockShareModule, subscriptionManager, contentLimitedManager, crossPromoManager);
  }
}
