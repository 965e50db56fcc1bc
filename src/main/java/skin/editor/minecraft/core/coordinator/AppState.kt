/*
 * Closed set of top-level app stages, each a singleton data object.
 */
package skin.editor.minecraft.core.coordinator

sealed class AppState {
    data object Splash : AppState()
    data object Onboarding : AppState()
    data object App : AppState()
    data object Finished : AppState()
}
