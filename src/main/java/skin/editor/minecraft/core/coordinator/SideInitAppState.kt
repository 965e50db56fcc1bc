/*
 * Singleton states of a side initialization: pending, in process, succeeded or failed.
 */
package skin.editor.minecraft.core.coordinator

sealed class SideInitAppState {
    data object Pending : SideInitAppState()
    data object Process : SideInitAppState()
    data object Success : SideInitAppState()
    data object Failure : SideInitAppState()
}
