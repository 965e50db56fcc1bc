/*
 * Fills an ActivityMain's four dependencies through Dagger's MembersInjector contract. The
 * constructor or create stores four providers. injectMembers then asks each provider for a value
 * in a fixed order and hands it to one static helper per dependency. Two helpers write the
 * activity's fields directly, so those fields must stay visible to this package. The other two go
 * through the activity's setter methods, so any logic in those setters runs during injection.
 */
package skin.editor.minecraft.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager;
import skin.editor.minecraft.core.ads.AdsManager;
import skin.editor.minecraft.core.crosspromo.CrossPromoManager;
import skin.editor.minecraft.core.metrics.AdjustHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityMain_MembersInjector implements MembersInjector<ActivityMain> {
  // Each provider is queried once per injectMembers call, so whether the activity gets a shared or
  // a fresh instance depends on how the provider is bound.
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<CrossPromoManager> crossPromoManagerProvider;

  private final Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider;

  public ActivityMain_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<CrossPromoManager> crossPromoManagerProvider,
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.crossPromoManagerProvider = crossPromoManagerProvider;
    this.adjustEventRepositoryProvider = adjustEventRepositoryProvider;
  }

  // Static factory that is equivalent to the constructor and returns the injector typed as its
  // interface.
  public static MembersInjector<ActivityMain> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<CrossPromoManager> crossPromoManagerProvider,
      Provider<AdjustHelper.EventRepository> adjustEventRepositoryProvider) {
    return new ActivityMain_MembersInjector(preferenceManagerProvider, adsManagerProvider, crossPromoManagerProvider, adjustEventRepositoryProvider);
  }

  @Override
  public void injectMembers(ActivityMain instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    inject_adsManager(instance, adsManagerProvider.get());
    injectSet_crossPromoManager(instance, crossPromoManagerProvider.get());
    injectSet_adjustEventRepository(instance, adjustEventRepositoryProvider.get());
  }

  public static void injectPreferenceManager(ActivityMain instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void inject_adsManager(ActivityMain instance, AdsManager _adsManager) {
    instance._adsManager = _adsManager;
  }

  public static void injectSet_crossPromoManager(ActivityMain instance,
      CrossPromoManager _crossPromoManager) {
    instance.set_crossPromoManager(_crossPromoManager);
  }

  public static void injectSet_adjustEventRepository(ActivityMain instance,
      AdjustHelper.EventRepository _adjustEventRepository) {
    instance.set_adjustEventRepository(_adjustEventRepository);
  }
}
