/*
 * Declares the one method through which an ActivityMain receives its injected dependencies.
 */
package skin.editor.minecraft.activities;

public interface ActivityMain_GeneratedInjector {
  void injectActivityMain(ActivityMain activityMain);
}
