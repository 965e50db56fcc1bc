/*
 * Callable use case that gets the skin catalog by delegating to an injected repository
 * implementation.
 */
package skin.editor.minecraft.app.main.domain.usecase

import javax.inject.Inject

import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.SkinsCatalogModel
import skin.editor.minecraft.app.main.domain.repository.SkinsCatalogRepository

class GetSkinsCatalog @Inject constructor(
    private val skinsCatalogRepository: SkinsCatalogRepository
) {
    suspend operator fun invoke(locale: String): Result<SkinsCatalogModel> {
        // Locale and Result pass through unchanged, with no mapping or error handling here.
        return skinsCatalogRepository.getSkinsCatalog(locale)
    }
}
