/*
 * Repository that fetches the catalog for a locale and maps it to domain models. It wraps every
 * outcome in Result, so callers never see an exception. A failed request, a decoding error or a
 * null API all become Failure.
 */
package skin.editor.minecraft.app.main.data.repositoryimpl

import javax.inject.Inject
import javax.inject.Singleton

import skin.editor.minecraft.app.main.data.network.api.SkinsCatalogApi
import skin.editor.minecraft.app.main.data.network.model.toSkinsCatalogModel
import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.SkinsCatalogModel
import skin.editor.minecraft.app.main.domain.repository.SkinsCatalogRepository

@Singleton
class SkinsCatalogRepositoryImpl @Inject constructor(
    private val skinsCatalogApi: SkinsCatalogApi?
) : SkinsCatalogRepository {

    override suspend fun getSkinsCatalog(locale: String): Result<SkinsCatalogModel> {
        return try {
            // When the provider supplied null, this throws NullPointerException, which the catch
            // below turns into Failure.
            val dtoList = skinsCatalogApi!!.getSkinsCatalog(locale)
            val model = dtoList.toSkinsCatalogModel()
            Result.Success(model)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
