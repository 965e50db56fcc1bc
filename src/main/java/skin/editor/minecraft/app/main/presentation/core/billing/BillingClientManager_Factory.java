/*
 * Creates BillingClientManager instances from an Android Context resolved through the stored
 * provider. get fetches the Context and calls newInstance each time. newInstance can also be
 * called directly with a Context already available.
 */
package skin.editor.minecraft.app.main.presentation.core.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingClientManager_Factory implements Factory<BillingClientManager> {
  private final Provider<Context> contextProvider;

  public BillingClientManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientManager get() {
    // Which Context arrives here is decided by the provider passed to create, not by this class.
    return newInstance(contextProvider.get());
  }

  public static BillingClientManager_Factory create(Provider<Context> contextProvider) {
    return new BillingClientManager_Factory(contextProvider);
  }

  public static BillingClientManager newInstance(Context context) {
    return new BillingClientManager(context);
  }
}
