/*
 * Three access levels a piece of content can have.
 */
package skin.editor.minecraft.core.contentlimited.emuns

enum class ContentLimitedState {
    FREE,
    VIDEO,
    PREMIUM;
}
