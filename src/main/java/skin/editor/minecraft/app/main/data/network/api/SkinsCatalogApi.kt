/*
 * Retrofit declaration of the catalog endpoint: a suspending GET on skins with a locale query,
 * decoded by Gson into a list of groups.
 */
package skin.editor.minecraft.app.main.data.network.api

import retrofit2.http.GET
import retrofit2.http.Query

import skin.editor.minecraft.app.main.data.network.model.SkinsGroupDto

interface SkinsCatalogApi {

    @GET("skins")
    suspend fun getSkinsCatalog(
        @Query("locale") locale: String
    ): List<SkinsGroupDto>
}
