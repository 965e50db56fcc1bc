/*
 * Round-trips rows through DatabaseHelper's DAOs under Robolectric. It covers saved skins looked
 * up by name, palettes whose colours live in one blob column, the palette asset loaded by
 * JsonParser, and the two lock tables. DatabaseHelper must be initialised before any DAO is
 * fetched, and it is destroyed after each test.
 */
package skin.editor.minecraft.databases

import android.app.Application
import android.graphics.Color
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import skin.editor.minecraft.databases.tables.Palette
import skin.editor.minecraft.databases.tables.Palettes
import skin.editor.minecraft.databases.tables.SavedSkins
import skin.editor.minecraft.databases.tables.SkinCategoryLock
import skin.editor.minecraft.databases.tables.SkinLock
import skin.editor.minecraft.utils.JsonParser
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseHelperTest {

    @Before
    fun setUp() {
        DatabaseHelper.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        DatabaseHelper.destroy()
    }

    @Test
    fun savedSkinsAreWrittenAndReadBackByName() {
        val dao = DatabaseHelper.savedSkinsDao()
        dao.add(SavedSkins(Date(1_000_000L), "steve", "/files/SkinEditor/steve_preview"))
        dao.add(SavedSkins(Date(2_000_000L), "alex", "/files/SkinEditor/alex_preview"))
        // A second row named steve is added after alex, so lookups by that name have two
        // candidates.
        dao.add(SavedSkins(Date(3_000_000L), "steve", "/files/SkinEditor/steve2_preview"))

        assertEquals(3, dao.savedSkinsModels.size)
        val alex = dao.getSavedSkinByNameModel("alex")
        assertEquals("/files/SkinEditor/alex_preview", alex.imagePath)
        assertEquals(Date(2_000_000L), alex.date)
        // Same name twice: the last row wins
        assertEquals("/files/SkinEditor/steve2_preview", dao.getSavedSkinByNameModel("steve").imagePath)
        // An unknown name returns null rather than throwing.
        assertNull(dao.getSavedSkinByNameModel("nobody"))

        // Deleting by the model read back removes that row only; both steve rows stay.
        dao.delete(alex)
        assertNull(dao.getSavedSkinByNameModel("alex"))
        assertEquals(2, dao.savedSkinsModels.size)
    }

    @Test
    fun paletteColoursSurviveTheBlobColumn() {
        // Each colour, a number and the bought flag; the assertions below read only color and
        // isColorBought.
        val colors = arrayListOf(Palette(Color.RED, 0, true), Palette(Color.BLUE, 10, false))
        // Stored as palette 2 with price 30 and not bought, as the reads below confirm.
        DatabaseHelper.palettesDao().create(Palettes(colors, 30, false, 2))

        val stored = DatabaseHelper.palettesDao().palettesModels.single()
        assertEquals(2, stored.paletteNumber)
        assertEquals(30, stored.palettePrice)
        assertFalse(stored.isPaletteBought)
        // The colours and their flags come back in the order written, so the blob keeps list
        // order.
        assertEquals(listOf(Color.RED, Color.BLUE), stored.colors.map { it.color })
        assertEquals(listOf(true, false), stored.colors.map { it.isColorBought })

        // A bought colour is written back with the whole palette
        stored.colors[1].isColorBought = true
        // Updates the existing row: palettesModels still holds a single palette afterwards.
        DatabaseHelper.palettesDao().createOrUpdate(stored)
        assertTrue(DatabaseHelper.palettesDao().palettesModels.single().colors[1].isColorBought)
    }

    @Test
    fun paletteAssetIsStoredInNumberOrder() {
        // Fills the palettes table from the app's pattern asset.
        JsonParser.parsePatterns(RuntimeEnvironment.getApplication())

        val palettes = DatabaseHelper.palettesDao().palettesModels
        assertTrue(palettes.size >= 3)
        // Rows come back sorted by paletteNumber.
        assertEquals(palettes.map { it.paletteNumber }.sorted(), palettes.map { it.paletteNumber })
        assertTrue(palettes.all { it.colors.isNotEmpty() })
    }

    @Test
    fun locksAreFoundByJsonIdInTheirOwnTable() {
        // Nothing is locked at the start.
        assertNull(DatabaseHelper.skinLockDao().getByIdJson(7))

        DatabaseHelper.skinLockDao().add(SkinLock(7))
        DatabaseHelper.skinCategoryLockDao().add(SkinCategoryLock(9))

        assertNotNull(DatabaseHelper.skinLockDao().getByIdJson(7))
        assertEquals(7, DatabaseHelper.skinLockDao().getByIdJson(7).idJson)
        // Id 9 went to the category table only, so the skin lock table does not find it; id 7 is
        // likewise absent from the category table.
        assertNull(DatabaseHelper.skinLockDao().getByIdJson(9))
        assertEquals(9, DatabaseHelper.skinCategoryLockDao().getByIdJson(9).idJson)
        assertNull(DatabaseHelper.skinCategoryLockDao().getByIdJson(7))
    }
}
