/*
 * Dagger component tree for the app, built on Hilt's standard component interfaces. SingletonC is
 * the @Singleton root. Each nested @dagger.Module names one child subcomponent and binds its
 * Builder to the matching Hilt builder type, and installing that module in a parent is what
 * attaches the child. The chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC and ViewC, and from
 * FragmentC to ViewWithFragmentC. Each component also extends the injector interfaces of the
 * classes injected at its level, so those classes get bindings from that component and its
 * ancestors.
 */
package skin.editor.minecraft;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import skin.editor.minecraft.activities.ActivityMain_GeneratedInjector;
import skin.editor.minecraft.app.main.data.di.NetworkModule;
import skin.editor.minecraft.app.main.data.di.RepositoryModule;
import skin.editor.minecraft.app.main.presentation.MainViewModel_HiltModules;
import skin.editor.minecraft.app.main.presentation.di.AppContextModule;
import skin.editor.minecraft.app.main.presentation.skinscatalog.view.SkinsCatalogDetailFragment_GeneratedInjector;
import skin.editor.minecraft.app.main.presentation.skinscatalog.view.SkinsCatalogFragment_GeneratedInjector;
import skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel.SkinsCatalogViewModel_HiltModules;
import skin.editor.minecraft.common.coordinator.onboarding.OnbPaywallLegacyViewModel_HiltModules;
import skin.editor.minecraft.common.coordinator.onboarding.OnbPaywallV1ViewModel_HiltModules;
import skin.editor.minecraft.common.coordinator.onboarding.view.OnbPaywallLegacyFragment_GeneratedInjector;
import skin.editor.minecraft.common.coordinator.onboarding.view.OnbPaywallV1FeatureIconsAccentCenteredFragment_GeneratedInjector;
import skin.editor.minecraft.common.coordinator.onboarding.view.OnbPaywallV1LegacyFragment_GeneratedInjector;
import skin.editor.minecraft.common.coordinator.onboarding.view.OnbStartLegacyFragment_GeneratedInjector;
import skin.editor.minecraft.common.coordinator.onboarding.view.OnbStartV1AnimFragment_GeneratedInjector;
import skin.editor.minecraft.common.coordinator.onboarding.view.OnbStartV1ImageFragment_GeneratedInjector;
import skin.editor.minecraft.common.coordinator.onboarding.view.OnboardingActivity_GeneratedInjector;
import skin.editor.minecraft.common.coordinator.splash.SplashActivity_GeneratedInjector;
import skin.editor.minecraft.common.subscription.presentation.SubscriptionActivity_GeneratedInjector;
import skin.editor.minecraft.common.subscription.presentation.SubscriptionViewModel_HiltModules;
import skin.editor.minecraft.di.AppModule;
import skin.editor.minecraft.fragments.FragmentMenu_GeneratedInjector;
import skin.editor.minecraft.fragments.FragmentRedactor_GeneratedInjector;

public final class MainApplication_HiltComponents {
  /**
   * Only a holder for the nested types; the private constructor keeps it from being instantiated.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Leaf of the tree. It installs no modules, so it resolves bindings only from FragmentC and the
   * components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The parent creates this subcomponent through this Builder, reached through the binding in
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component, whose module attaches ViewWithFragmentC. A fragment is injected at
   * this level only if its injector interface appears in this extends list.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      SkinsCatalogDetailFragment_GeneratedInjector,
      SkinsCatalogFragment_GeneratedInjector,
      OnbPaywallLegacyFragment_GeneratedInjector,
      OnbPaywallV1FeatureIconsAccentCenteredFragment_GeneratedInjector,
      OnbPaywallV1LegacyFragment_GeneratedInjector,
      OnbStartLegacyFragment_GeneratedInjector,
      OnbStartV1AnimFragment_GeneratedInjector,
      OnbStartV1ImageFragment_GeneratedInjector,
      FragmentMenu_GeneratedInjector,
      FragmentRedactor_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view component with no modules of its own, attached under ActivityC through
   * ViewCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule half of each view model's Hilt modules, while the matching KeyModule
   * sits in ActivityRetainedC. A new view model therefore needs both halves installed at those two
   * levels.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OnbPaywallLegacyViewModel_HiltModules.BindsModule.class,
          OnbPaywallV1ViewModel_HiltModules.BindsModule.class,
          SkinsCatalogViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Obtained through the ViewModelComponentBuilder binding that ViewModelCBuilderModule adds to
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component. FragmentCBuilderModule and ViewCBuilderModule installed here make
   * FragmentC and ViewC its children, and the extends list names the four activities injected at
   * this level.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      ActivityMain_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * In Hilt this level survives configuration changes. It installs the builder modules for
   * ActivityC and ViewModelC, plus the KeyModule of each view model.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          OnbPaywallLegacyViewModel_HiltModules.KeyModule.class,
          OnbPaywallV1ViewModel_HiltModules.KeyModule.class,
          SkinsCatalogViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component with no modules of its own, attached to SingletonC through
   * ServiceCBuilderModule.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppContextModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      MainApplication_GeneratedInjector {
  }

  /**
   * Installing this module in FragmentC makes ViewWithFragmentC its child.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child and exposing its builder as
   * FragmentComponentBuilder.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside the fragment builder module, so views and fragments are
   * siblings under the activity.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so view model components hang under the retained level rather
   * than under ActivityC.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making each ActivityC a child of it.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services are injected from a child of the root without any
   * activity level in between.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
