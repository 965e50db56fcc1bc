/*
 * Empty final class with no fields or methods, carrying no state.
 */
package skin.editor.minecraft;

public final class MainApplication_ComponentTreeDeps {
}
