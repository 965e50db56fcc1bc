/*
 * Declares the single method that hands a SplashActivity over to have its dependencies filled in.
 */
package skin.editor.minecraft.common.coordinator.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
