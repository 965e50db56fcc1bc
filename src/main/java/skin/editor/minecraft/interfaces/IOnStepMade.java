/*
 * Callback that reports whether undo and redo should now be enabled.
 */
package skin.editor.minecraft.interfaces;

public interface IOnStepMade {
    void onStepMade(boolean enableUndo, boolean enableRedo);
}
