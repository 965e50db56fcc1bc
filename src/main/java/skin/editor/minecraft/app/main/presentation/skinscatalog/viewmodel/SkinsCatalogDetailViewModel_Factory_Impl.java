/*
 * Adapts SkinsCatalogDetailViewModel_Factory to the SkinsCatalogDetailViewModel.Factory interface,
 * so callers holding only that interface can pass a SkinItemUiModel and receive a view model. Its
 * create method forwards to the delegate's get.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel;

public final class SkinsCatalogDetailViewModel_Factory_Impl implements SkinsCatalogDetailViewModel.Factory {
  private final SkinsCatalogDetailViewModel_Factory delegateFactory;

  SkinsCatalogDetailViewModel_Factory_Impl(SkinsCatalogDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SkinsCatalogDetailViewModel create(SkinItemUiModel model) {
    return delegateFactory.get(model);
  }

  public static Provider<SkinsCatalogDetailViewModel.Factory> create(
      SkinsCatalogDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SkinsCatalogDetailViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same wrapping as the create overload above but is typed as dagger.internal.Provider.
   * Both wrap one fixed Impl in an InstanceFactory, so every get on the result returns that same
   * object.
   */
  public static dagger.internal.Provider<SkinsCatalogDetailViewModel.Factory> createFactoryProvider(
      SkinsCatalogDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SkinsCatalogDetailViewModel_Factory_Impl(delegateFactory));
  }
}
