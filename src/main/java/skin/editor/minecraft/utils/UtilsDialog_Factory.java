/*
 * Dagger factory for UtilsDialog: create wraps a ContentLimitedManager provider, and get pulls a
 * manager from that provider and hands it to newInstance, which calls the constructor.
 */
package skin.editor.minecraft.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import skin.editor.minecraft.core.contentlimited.ContentLimitedManager;

public final class UtilsDialog_Factory implements Factory<UtilsDialog> {
  private final Provider<ContentLimitedManager> contentLimitedManagerProvider;

  public UtilsDialog_Factory(Provider<ContentLimitedManager> contentLimitedManagerProvider) {
    this.contentLimitedManagerProvider = contentLimitedManagerProvider;
  }

  @Override
  public UtilsDialog get() {
    // A new UtilsDialog is built on every call; whether the manager is shared depends on the
    // provider's scope.
    return newInstance(contentLimitedManagerProvider.get());
  }

  public static UtilsDialog_Factory create(
      Provider<ContentLimitedManager> contentLimitedManagerProvider) {
    return new UtilsDialog_Factory(contentLimitedManagerProvider);
  }

  public static UtilsDialog newInstance(ContentLimitedManager contentLimitedManager) {
    return new UtilsDialog(contentLimitedManager);
  }
}
