/*
 * Lists the two subscription periods, weekly and yearly.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view

internal enum class SubItem {
    WEEK, YEAR
}
