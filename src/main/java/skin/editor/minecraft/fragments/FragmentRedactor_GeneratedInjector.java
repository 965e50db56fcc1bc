/*
 * Declares one method through which a FragmentRedactor receives its injected members.
 */
package skin.editor.minecraft.fragments;

public interface FragmentRedactor_GeneratedInjector {
  void injectFragmentRedactor(FragmentRedactor fragmentRedactor);
}
