/*
 * Fills a FragmentRedactor's content limit manager and dialog utility fields from two providers.
 * injectMembers pulls one object from each provider per call and passes it to a static setter that
 * assigns the fragment's field directly, so those fields cannot be private.
 */
package skin.editor.minecraft.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.core.contentlimited.ContentLimitedManager;
import skin.editor.minecraft.utils.UtilsDialog;

public final class FragmentRedactor_MembersInjector implements MembersInjector<FragmentRedactor> {
  private final Provider<ContentLimitedManager> contentLimitedManagerProvider;

  private final Provider<UtilsDialog> utilsDialogProvider;

  public FragmentRedactor_MembersInjector(
      Provider<ContentLimitedManager> contentLimitedManagerProvider,
      Provider<UtilsDialog> utilsDialogProvider) {
    this.contentLimitedManagerProvider = contentLimitedManagerProvider;
    this.utilsDialogProvider = utilsDialogProvider;
  }

  public static MembersInjector<FragmentRedactor> create(
      Provider<ContentLimitedManager> contentLimitedManagerProvider,
      Provider<UtilsDialog> utilsDialogProvider) {
    return new FragmentRedactor_MembersInjector(contentLimitedManagerProvider, utilsDialogProvider);
  }

  /**
   * The content limit manager is set before the dialog utility, and each call asks the providers
   * again rather than reusing earlier objects.
   */
  @Override
  public void injectMembers(FragmentRedactor instance) {
    injectContentLimitedManager(instance, contentLimitedManagerProvider.get());
    injectUtilsDialog(instance, utilsDialogProvider.get());
  }

  public static void injectContentLimitedManager(FragmentRedactor instance,
      ContentLimitedManager contentLimitedManager) {
    instance.contentLimitedManager = contentLimitedManager;
  }

  public static void injectUtilsDialog(FragmentRedactor instance, UtilsDialog utilsDialog) {
    instance.utilsDialog = utilsDialog;
  }
}
