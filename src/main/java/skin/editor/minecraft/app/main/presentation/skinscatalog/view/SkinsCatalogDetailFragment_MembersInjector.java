/*
 * Fills a SkinsCatalogDetailFragment's dependencies after the fragment exists. The three providers
 * are fixed at construction. injectMembers reads each provider once and writes the value into the
 * fragment, two by direct field assignment and one through a setter. The static inject methods let
 * one member be set without going through the providers.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel.SkinsCatalogDetailViewModel;
import skin.editor.minecraft.core.metrics.AdjustHelper;
import skin.editor.minecraft.utils.UtilsDialog;

public final class SkinsCatalogDetailFragment_MembersInjector implements MembersInjector<SkinsCatalogDetailFragment> {
  private final Provider<SkinsCatalogDetailViewModel.Factory> viewModelFactoryProvider;

  private final Provider<UtilsDialog> utilsDialogProvider;

  private final Provider<AdjustHelper.EventRepository> eventRepositoryProvider;

  public SkinsCatalogDetailFragment_MembersInjector(
      Provider<SkinsCatalogDetailViewModel.Factory> viewModelFactoryProvider,
      Provider<UtilsDialog> utilsDialogProvider,
      Provider<AdjustHelper.EventRepository> eventRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.utilsDialogProvider = utilsDialogProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  public static MembersInjector<SkinsCatalogDetailFragment> create(
      Provider<SkinsCatalogDetailViewModel.Factory> viewModelFactoryProvider,
      Provider<UtilsDialog> utilsDialogProvider,
      Provider<AdjustHelper.EventRepository> eventRepositoryProvider) {
    return new SkinsCatalogDetailFragment_MembersInjector(viewModelFactoryProvider, utilsDialogProvider, eventRepositoryProvider);
  }

  @Override
  public void injectMembers(SkinsCatalogDetailFragment instance) {
    // Injection runs in this order: view model factory, dialog helper, then event repository. Any
    // logic in setAdjustEventRepository therefore already sees the other two fields set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUtilsDialog(instance, utilsDialogProvider.get());
    injectSetAdjustEventRepository(instance, eventRepositoryProvider.get());
  }

  public static void injectViewModelFactory(SkinsCatalogDetailFragment instance,
      SkinsCatalogDetailViewModel.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this package and must
    // not be private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUtilsDialog(SkinsCatalogDetailFragment instance, UtilsDialog utilsDialog) {
    // Direct write as well, so utilsDialog also needs package-level or wider visibility.
    instance.utilsDialog = utilsDialog;
  }

  public static void injectSetAdjustEventRepository(SkinsCatalogDetailFragment instance,
      AdjustHelper.EventRepository eventRepository) {
    // Goes through the fragment's setter rather than a field, so whatever setAdjustEventRepository
    // does with the value runs at injection time.
    instance.setAdjustEventRepository(eventRepository);
  }
}
