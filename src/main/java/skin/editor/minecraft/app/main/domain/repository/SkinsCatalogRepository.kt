/*
 * Contract for suspending fetches of the skin catalog per locale, returned wrapped in Result.
 */
package skin.editor.minecraft.app.main.domain.repository

import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.SkinsCatalogModel

interface SkinsCatalogRepository {
    suspend fun getSkinsCatalog(locale: String): Result<SkinsCatalogModel>
}
