/*
 * Registers MainViewModel for Hilt through two map entries under the same MainViewModel class key.
 * BindsModule adds the view model as a ViewModel value, and KeyModule adds a boolean value.
 */
package skin.editor.minecraft.app.main.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    public static boolean provide() {
      // A constant true, so this entry carries its meaning only through its class key.
      return true;
    }
  }
}
