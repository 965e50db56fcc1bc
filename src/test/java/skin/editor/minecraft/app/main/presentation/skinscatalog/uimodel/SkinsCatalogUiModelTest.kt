/*
 * Runs GetSkinsCatalog over SkinsCatalogRepositoryImpl, with an in-memory SkinsCatalogApi whose
 * answer Gson parses from a literal, then maps the result with toUiModel. The expected values
 * trace that JSON: which groups and skins survive, the numbers kept per skin, the built image and
 * file addresses, and each group's title and drawable.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.data.network.api.SkinsCatalogApi
import skin.editor.minecraft.app.main.data.network.model.SkinsGroupDto
import skin.editor.minecraft.app.main.data.repositoryimpl.SkinsCatalogRepositoryImpl
import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.usecase.GetSkinsCatalog

@RunWith(RobolectricTestRunner::class)
class SkinsCatalogUiModelTest {

    /**
     * Every call parses the same JSON again and ignores the locale. A JSON object where a list is
     * expected makes Gson throw inside the suspend call.
     */
    private fun apiAnswering(json: String) = object : SkinsCatalogApi {
        override suspend fun getSkinsCatalog(locale: String): List<SkinsGroupDto> =
            Gson().fromJson(json, object : TypeToken<List<SkinsGroupDto>>() {}.type)
    }

    /** The addresses as the code names them, not the tests' local setting. */
    @Before
    fun givenAddresses() {
        // Cleared so ServerUrl.of leaves the built addresses unchanged; a property left set by
        // another test would replace their host.
        System.clearProperty("skin.editor.server")
    }

    /**
     * load(null) gives the repository no API, a case asserted to be a Failure.
     */
    private fun load(api: SkinsCatalogApi?) = runBlocking { GetSkinsCatalog(SkinsCatalogRepositoryImpl(api))("en_US") }

    @Test
    fun catalogResponseBecomesUiModelWithoutHiddenGroupsAndSkins() {
        val json = """[
            {"id":2,"title":"ANIME heroes","skins":[
                {"id":10,"title":"Free","status":0,"is128":false,"isSlim":false},
                {"id":11,"title":"Video","status":1,"is128":false,"isSlim":false},
                {"id":12,"title":"Premium","status":2,"is128":false,"isSlim":false},
                {"id":13,"title":"Big","status":0,"is128":true,"isSlim":false},
                {"id":14,"title":"Slim","status":0,"is128":false,"isSlim":true},
                {"id":15,"title":"No status","is128":false,"isSlim":false}]},
            {"id":99,"title":"misc","skins":[]},
            {"title":"no id","skins":[]},
            {"id":6,"title":"no skins key"},
            {"id":5,"skins":[]}
        ]"""

        val result = load(apiAnswering(json)) as Result.Success
        // Only skin 12 is unlocked. In the expected list the fourth value equals the status except
        // for 12, where the unlock makes it 0.
        val ui = result.data.toUiModel(unlockSkinIds = listOf(12))

        // Groups lacking an id, a title or the skins key are dropped, while 99 with an empty list
        // stays; the order follows the response.
        assertEquals(listOf(2, 99), ui.catalog.map { it.id })
        // Skins 13 (is128), 14 (isSlim) and 15 (no status) are absent, so only 10 to 12 remain.
        assertEquals(
            listOf(
                SkinItemUiModel(10, "Free", 0, 0, "https://content.example/files/skins/10/icon.png", "https://content.example/files/skins/10/skin.png"),
                SkinItemUiModel(11, "Video", 1, 1, "https://content.example/files/skins/11/icon.png", "https://content.example/files/skins/11/skin.png"),
                SkinItemUiModel(12, "Premium", 2, 0, "https://content.example/files/skins/12/icon.png", "https://content.example/files/skins/12/skin.png"),
            ),
            ui.catalog[0].skins
        )
        // Titles keep only the first letter upper case: "ANIME heroes" becomes "Anime heroes" and
        // "misc" becomes "Misc". The anime group gets its own drawable and 99 the other one.
        assertEquals(
            listOf(
                SkinsGroupPreviewUiModel(2, "Anime heroes", R.drawable.skins_catalog_group_anime),
                SkinsGroupPreviewUiModel(99, "Misc", R.drawable.skins_catalog_group_other),
            ),
            ui.groupsPreview
        )
    }

    @Test
    fun missingApiOrMalformedResponseIsFailure() {
        assertTrue(load(null) is Result.Failure)
        // Both cases end as a Failure value rather than an exception out of load.
        assertTrue(load(apiAnswering("""{"not":"a list"}""")) is Result.Failure)
    }
}
