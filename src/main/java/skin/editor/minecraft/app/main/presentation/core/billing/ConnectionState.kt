/*
 * Tracks whether the billing connection is pending, established or lost.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

internal sealed class ConnectionState {
    object Pending : ConnectionState()

    object Connected : ConnectionState()

    object Disconnected : ConnectionState()
}
