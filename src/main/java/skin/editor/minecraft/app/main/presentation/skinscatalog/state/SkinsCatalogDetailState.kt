/*
 * Lists the four fixed states a catalog detail view can be in, each one a singleton object.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.state

sealed class SkinsCatalogDetailState {
    object Pending : SkinsCatalogDetailState()
    object ContentFree : SkinsCatalogDetailState()
    object ContentVideo : SkinsCatalogDetailState()
    object ContentPremium : SkinsCatalogDetailState()
}
