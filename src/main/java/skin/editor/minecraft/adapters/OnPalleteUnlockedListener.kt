/*
 * Callback through which an unlock flow reports which palette was unlocked.
 */
package skin.editor.minecraft.adapters

import skin.editor.minecraft.databases.tables.Palette

interface OnPalleteUnlockedListener {
    fun onPalleteUnlocked(pallete: Palette)
}
