/*
 * Adds OnbPaywallLegacyViewModel to two Dagger map multibindings, both keyed by the class through
 * LazyClassKey. BindsModule maps the key to the view model itself as a ViewModel, and KeyModule
 * maps the same key to a boolean.
 */
package skin.editor.minecraft.common.coordinator.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnbPaywallLegacyViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating this holder class.
   */
  private OnbPaywallLegacyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnbPaywallLegacyViewModel.class)
    public abstract ViewModel binds(OnbPaywallLegacyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnbPaywallLegacyViewModel.class)
    public static boolean provide() {
      // The value is always true, so what each entry carries is its key.
      return true;
    }
  }
}
