/*
 * State is either Pending, with no data, or Initialize carrying two boolean flags.
 */
package skin.editor.minecraft.app.main.presentation

sealed class MainState {
    data object Pending : MainState()
    data class Initialize(val hasSub: Boolean, val isBannerVisible: Boolean) : MainState()
}
