/*
 * Registers SubscriptionViewModel with Dagger map multibindings under a LazyClassKey of its class.
 * BindsModule adds the view model itself to the ViewModel map. KeyModule adds a boolean entry
 * under the same class key.
 */
package skin.editor.minecraft.common.subscription.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionViewModel_HiltModules {
  /**
   * Only a holder for the two nested modules, so it cannot be instantiated.
   */
  private SubscriptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionViewModel.class)
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionViewModel.class)
    public static boolean provide() {
      // The value is the constant true; the entry under the class key is what this method
      // contributes.
      return true;
    }
  }
}
