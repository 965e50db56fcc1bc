/*
 * Sets the AdsManager on a SkinsCatalogFragment. injectMembers reads the provider once per call
 * and hands the value to inject_adsManager, which assigns the fragment's _adsManager field.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.core.ads.AdsManager;

public final class SkinsCatalogFragment_MembersInjector implements MembersInjector<SkinsCatalogFragment> {
  private final Provider<AdsManager> _adsManagerProvider;

  public SkinsCatalogFragment_MembersInjector(Provider<AdsManager> _adsManagerProvider) {
    this._adsManagerProvider = _adsManagerProvider;
  }

  public static MembersInjector<SkinsCatalogFragment> create(
      Provider<AdsManager> _adsManagerProvider) {
    return new SkinsCatalogFragment_MembersInjector(_adsManagerProvider);
  }

  @Override
  public void injectMembers(SkinsCatalogFragment instance) {
    inject_adsManager(instance, _adsManagerProvider.get());
  }

  public static void inject_adsManager(SkinsCatalogFragment instance, AdsManager _adsManager) {
    // Direct field write, so _adsManager must stay visible to this package and must not be
    // private.
    instance._adsManager = _adsManager;
  }
}
