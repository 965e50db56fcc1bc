/*
 * Adds OnbPaywallV1ViewModel to two Dagger map multibindings, both keyed by the class through
 * LazyClassKey. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the
 * same key to a boolean.
 */
package skin.editor.minecraft.common.coordinator.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnbPaywallV1ViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating this holder class.
   */
  private OnbPaywallV1ViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnbPaywallV1ViewModel.class)
    public abstract ViewModel binds(OnbPaywallV1ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnbPaywallV1ViewModel.class)
    public static boolean provide() {
      // The value is always true, so what each entry carries is its key.
      return true;
    }
  }
}
