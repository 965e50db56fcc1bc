/*
 * Fills the preferenceManager field of an OnboardingStartBaseFragment: injectMembers takes a
 * PreferenceManager from the provider and hands it to the static injectPreferenceManager, which
 * writes the field. The fragment must already exist, and the field holds whatever it held before
 * until one of these two methods runs.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager;

public final class OnboardingStartBaseFragment_MembersInjector implements MembersInjector<OnboardingStartBaseFragment> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public OnboardingStartBaseFragment_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<OnboardingStartBaseFragment> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new OnboardingStartBaseFragment_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingStartBaseFragment instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(OnboardingStartBaseFragment instance,
      PreferenceManager preferenceManager) {
    // This is a plain field write, so preferenceManager must stay non-private for this class in
    // the same package to reach it.
    instance.preferenceManager = preferenceManager;
  }
}
