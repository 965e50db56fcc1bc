/*
 * Fills a FragmentMenu's subscription manager, ads manager and dialog utility fields from three
 * providers. injectMembers takes one object from each provider per call and hands it to the
 * matching static setter. Each setter writes straight into the fragment's field, so those fields
 * must be visible from this package.
 */
package skin.editor.minecraft.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.core.ads.AdsManager;
import skin.editor.minecraft.core.subscription.SubscriptionManager;
import skin.editor.minecraft.utils.UtilsDialog;

public final class FragmentMenu_MembersInjector implements MembersInjector<FragmentMenu> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AdsManager> _adsManagerProvider;

  private final Provider<UtilsDialog> utilsDialogProvider;

  public FragmentMenu_MembersInjector(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AdsManager> _adsManagerProvider, Provider<UtilsDialog> utilsDialogProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this._adsManagerProvider = _adsManagerProvider;
    this.utilsDialogProvider = utilsDialogProvider;
  }

  public static MembersInjector<FragmentMenu> create(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AdsManager> _adsManagerProvider, Provider<UtilsDialog> utilsDialogProvider) {
    return new FragmentMenu_MembersInjector(subscriptionManagerProvider, _adsManagerProvider, utilsDialogProvider);
  }

  /**
   * Providers are queried in declaration order: subscription manager, then ads manager, then
   * dialog utility. A fresh get() is made on every injection, so whether instances are shared
   * depends on each provider's binding.
   */
  @Override
  public void injectMembers(FragmentMenu instance) {
    injectSubscriptionManager(instance, subscriptionManagerProvider.get());
    inject_adsManager(instance, _adsManagerProvider.get());
    injectUtilsDialog(instance, utilsDialogProvider.get());
  }

  public static void injectSubscriptionManager(FragmentMenu instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void inject_adsManager(FragmentMenu instance, AdsManager _adsManager) {
    instance._adsManager = _adsManager;
  }

  public static void injectUtilsDialog(FragmentMenu instance, UtilsDialog utilsDialog) {
    instance.utilsDialog = utilsDialog;
  }
}
