/*
 * Three horizontal alignment choices: start, center and end.
 */
package skin.editor.minecraft.core.coordinator.onboarding.res

enum class HorizontalAlignment {
    START, CENTER, END
}
