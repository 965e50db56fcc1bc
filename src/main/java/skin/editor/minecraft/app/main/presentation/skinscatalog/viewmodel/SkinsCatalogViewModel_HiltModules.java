/*
 * Registers SkinsCatalogViewModel in two Dagger map multibindings, each keyed lazily by its class.
 * KeyModule adds an entry whose value is true, and BindsModule maps the same key to the injected
 * instance typed as ViewModel.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkinsCatalogViewModel_HiltModules {
  private SkinsCatalogViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkinsCatalogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SkinsCatalogViewModel.class)
    public abstract ViewModel binds(SkinsCatalogViewModel vm);
  }
}
