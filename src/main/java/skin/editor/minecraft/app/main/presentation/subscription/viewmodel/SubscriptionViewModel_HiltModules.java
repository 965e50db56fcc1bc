/*
 * Registers SubscriptionViewModel with Dagger in two parts: BindsModule puts the injected instance
 * into a ViewModel map under a string key, and KeyModule adds that same string to a set of keys.
 */
package skin.editor.minecraft.app.main.presentation.subscription.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionViewModel_HiltModules {
  private SubscriptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("skin.editor.minecraft.app.main.presentation.subscription.viewmodel.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character, or the set entry will not name
      // the map entry.
      return "skin.editor.minecraft.app.main.presentation.subscription.viewmodel.SubscriptionViewModel";
    }
  }
}
