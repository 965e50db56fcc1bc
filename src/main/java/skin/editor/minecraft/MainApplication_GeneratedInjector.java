/*
 * Declares the one injection method for MainApplication, which SingletonC extends.
 */
package skin.editor.minecraft;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
