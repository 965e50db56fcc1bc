/*
 * Declares one method through which a FragmentMenu receives its injected members.
 */
package skin.editor.minecraft.fragments;

public interface FragmentMenu_GeneratedInjector {
  void injectFragmentMenu(FragmentMenu fragmentMenu);
}
