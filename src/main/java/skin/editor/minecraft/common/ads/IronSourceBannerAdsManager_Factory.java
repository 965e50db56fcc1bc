/*
 * Builds IronSourceBannerAdsManager, which takes no dependencies. Its get and newInstance each
 * return a new manager, and create returns a single factory held lazily in InstanceHolder.
 */
package skin.editor.minecraft.common.ads;

import dagger.internal.Factory;

public final class IronSourceBannerAdsManager_Factory implements Factory<IronSourceBannerAdsManager> {
  @Override
  public IronSourceBannerAdsManager get() {
    return newInstance();
  }

  public static IronSourceBannerAdsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IronSourceBannerAdsManager newInstance() {
    return new IronSourceBannerAdsManager();
  }

  private static final class InstanceHolder {
    private static final IronSourceBannerAdsManager_Factory INSTANCE = new IronSourceBannerAdsManager_Factory();
  }
}
