/*
 * Registers OnboardingThirdVariantCViewModel with Hilt through two modules. BindsModule puts the
 * view model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of strings.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingThirdVariantCViewModel_HiltModules {
  private OnboardingThirdVariantCViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide are the same class name, so a rename must
     * update both together.
     */
    @Binds
    @IntoMap
    @StringKey("skin.editor.minecraft.app.main.presentation.onboarding.viewmodel.OnboardingThirdVariantCViewModel")
    public abstract ViewModel binds(OnboardingThirdVariantCViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "skin.editor.minecraft.app.main.presentation.onboarding.viewmodel.OnboardingThirdVariantCViewModel";
    }
  }
}
