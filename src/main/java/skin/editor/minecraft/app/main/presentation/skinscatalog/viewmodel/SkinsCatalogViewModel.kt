/*
 * Loads a skins catalog for the device language and drives one screen's state as Pending, Error, a
 * groups overview, or a skin list for one group or a search. Catalog, subscription flag, current
 * skin list and unlocked ids are mutable fields shared by coroutines on the IO, Default and main
 * dispatchers. The constructor starts the download, the subscription collector and the unlock
 * collector in that order. Browsing, search and back handling dereference the catalog with !!, so
 * they need a successful download first. Unlocked skin ids are kept as a JSON list in preferences
 * and applied when the catalog is built.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel

import android.content.res.Resources
import android.util.Log

import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.usecase.GetSkinsCatalog
import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager
import skin.editor.minecraft.app.main.presentation.skinscatalog.event.SkinsCatalogEvent
import skin.editor.minecraft.app.main.presentation.skinscatalog.state.SkinsCatalogState
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinsCatalogUiModel
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.toUiModel
import skin.editor.minecraft.core.subscription.ActivePurchasesState
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.utils.TextureUtils

/**
 * Unlocked skin ids come from skinUnlockShareModule, the subscription flag from
 * subscriptionManager, and unlocked ids are stored through preferenceManager.
 */
@HiltViewModel
class SkinsCatalogViewModel @Inject constructor(
    private val getSkinsCatalog: GetSkinsCatalog,
    private val skinUnlockShareModule: SkinUnlockShareModule,
    private val subscriptionManager: SubscriptionManager,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    private val subscriptionActivePurchaseState = subscriptionManager.activePurchaseState
    private val skinIdUnlockFlow = skinUnlockShareModule.skinIdUnlockFlow

    /**
     * Stays null until the download succeeds; each unlock replaces it with a patched copy instead
     * of mutating it.
     */
    private var catalog: SkinsCatalogUiModel? = null
    /**
     * False until the subscription manager reports an Initialized state.
     */
    private var hasSub: Boolean = false

    /**
     * Unmapped skins behind the current list screen; prepareSkinDetail looks skins up here, so
     * only a skin on screen can be opened.
     */
    private val currentSkinsPreviewList = mutableListOf<SkinItemUiModel>()
    /**
     * Filled from preferences on each successful download and appended to on each unlock; the
     * whole list is written back after every unlock.
     */
    private val unlockSkinIds = mutableListOf<Int>()

    private val _uiState: MutableStateFlow<SkinsCatalogState> = MutableStateFlow(SkinsCatalogState.Pending)
    val uiState: StateFlow<SkinsCatalogState> = _uiState.asStateFlow()

    /**
     * With replay 0 an event emitted while nobody collects is dropped; the one-slot buffer lets
     * tryEmit succeed once while a collector is busy.
     */
    private val _uiEvent: MutableSharedFlow<SkinsCatalogEvent> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
    val uiEvent: SharedFlow<SkinsCatalogEvent> = _uiEvent.asSharedFlow()

    init {
        downloadSkinsCatalog()
        collectSubscriptionActivePurchaseState()
        handleSkinIdUnlockFlow()
    }

    /**
     * Returns false only in Pending, even though FinishFragment is still emitted. A search inside
     * a group goes back to that group's full list, and any other skin list goes back to the groups
     * overview.
     */
    fun handleBackPressed(): Boolean {
        when (val state = _uiState.value) {
            SkinsCatalogState.Pending -> {
                _uiEvent.tryEmit(SkinsCatalogEvent.FinishFragment)
                return false
            }
            SkinsCatalogState.Error -> {
                _uiEvent.tryEmit(SkinsCatalogEvent.FinishFragment)
                return true
            }
            is SkinsCatalogState.GroupsPreview -> {
                _uiEvent.tryEmit(SkinsCatalogEvent.FinishFragment)
                return true
            }
            is SkinsCatalogState.SkinsPreview -> {
                if (state.isSearchMode && state.groupId != null) {
                    prepareSkinsPreview(state.groupId!!)
                    return true
                }

                var oldValue = _uiState.value
                var newValue = SkinsCatalogState.GroupsPreview(catalog!!.groupsPreview)
                // compareAndSet compares the current value by equality, so the loop retries until
                // no other writer changed the state between the read and the write.
                while (!_uiState.compareAndSet(oldValue, newValue)) {
                    oldValue = _uiState.value
                    newValue = SkinsCatalogState.GroupsPreview(catalog!!.groupsPreview)
                }
                return true
            }
        }
    }

    /**
     * Runs on IO because Picasso's get() blocks while downloading. A missing skin or a failed
     * download emits ShowDownloadDetailError and nothing else.
     */
    fun prepareSkinDetail(skinId: Int, groupNameForMetrics: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val skinModel = currentSkinsPreviewList.firstOrNull { it.id == skinId }
            val skinBitmap = try {
                Picasso.get().load(skinModel?.skinUrl).get()
            } catch (_: Exception) {
                null
            }

            if (skinModel == null || skinBitmap == null) {
                _uiEvent.tryEmit(SkinsCatalogEvent.ShowDownloadDetailError)
                return@launch
            }

            // Legacy 64x32 skins are converted to the 64x64 layout
            val skinBitmapFixed = if (skinBitmap.height == 32) {
                TextureUtils.convertBitmap(skinBitmap)
            } else {
                skinBitmap
            }
            _uiEvent.tryEmit(SkinsCatalogEvent.OpenSkinsCatalogDetailFragment(skinModel, skinBitmapFixed, groupNameForMetrics))
        }
    }

    /**
     * first throws NoSuchElementException when no group has this id. The result is a non-search
     * list with subscription prices applied.
     */
    fun prepareSkinsPreview(groupId: Int) {
        val groupModel = catalog!!.catalog.first { it.id == groupId }
        // clear() returns Unit, so also only sequences the refill after the clear.
        currentSkinsPreviewList.clear().also { currentSkinsPreviewList.addAll(groupModel.skins) }

        var oldValue = _uiState.value
        var newValue = SkinsCatalogState.SkinsPreview(
            groupId = groupId,
            groupName = groupModel.title,
            isSearchMode = false,
            isNewSkins = true,
            skins = mapWithSubState(currentSkinsPreviewList, hasSub).toList()
        )
        while (!_uiState.compareAndSet(oldValue, newValue)) {
            oldValue = _uiState.value
            newValue = SkinsCatalogState.SkinsPreview(
                groupId = groupId,
                groupName = groupModel.title,
                isSearchMode = false,
                isNewSkins = true,
                skins = mapWithSubState(currentSkinsPreviewList, hasSub).toList()
            )
        }
    }

    /**
     * Routes a query by the current screen: the groups overview and a catalog-wide search search
     * every group, a group list or group search searches inside that group, and Pending or Error
     * ignore it.
     */
    fun prepareSkinsPreview(request: String) {
        when (val state = _uiState.value) {
            SkinsCatalogState.Pending -> return
            SkinsCatalogState.Error -> return
            is SkinsCatalogState.GroupsPreview -> prepareSkinsPreview(null, request)
            is SkinsCatalogState.SkinsPreview -> {
                if (state.isSearchMode && state.groupId == null) {
                    prepareSkinsPreview(null, request)
                    return
                }
                prepareSkinsPreview(state.groupId, request)
            }
        }
    }

    /**
     * A blank query with no group returns to the overview, and a blank query in a group shows the
     * whole group. Otherwise titles are matched as case-insensitive substrings, so "cat" matches
     * "Black Cat".
     */
    private fun prepareSkinsPreview(groupId: Int?, request: String) {
        if (request.isBlank() && groupId == null) {
            var oldValue = _uiState.value
            var newValue = SkinsCatalogState.GroupsPreview(catalog!!.groupsPreview)
            while (!_uiState.compareAndSet(oldValue, newValue)) {
                oldValue = _uiState.value
                newValue = SkinsCatalogState.GroupsPreview(catalog!!.groupsPreview)
            }
            return
        }

        var skins: List<SkinItemUiModel> = listOf()
        var groupTitle: String? = null

        if (groupId != null) {
            if (request.isBlank()) {
                prepareSkinsPreview(groupId)
                return
            }
            val groupModel = catalog!!.catalog.first { it.id == groupId }
            groupTitle = groupModel.title
            skins = groupModel.skins.filter { skinModel -> skinModel.title.contains(request, true) }
        } else {
            // Used as the group name whenever the search spans the whole catalog.
            groupTitle = "main_catalog"
            catalog!!.catalog.forEach { model ->
                val filteredSkins = model.skins.filter { skinModel -> skinModel.title.contains(request, true) }
                // Results are already subscription-mapped here and get mapped again below; mapping
                // twice gives the same prices.
                skins = skins.plus(mapWithSubState(filteredSkins, hasSub))
            }
        }

        currentSkinsPreviewList.clear().also { currentSkinsPreviewList.addAll(skins) }

        var oldValue = _uiState.value
        var newValue = SkinsCatalogState.SkinsPreview(
            groupId = groupId,
            groupName = groupTitle,
            isSearchMode = true,
            isNewSkins = true,
            skins = mapWithSubState(currentSkinsPreviewList, hasSub).toList()
        )
        while (!_uiState.compareAndSet(oldValue, newValue)) {
            oldValue = _uiState.value
            newValue = SkinsCatalogState.SkinsPreview(
                groupId = groupId,
                groupName = groupTitle,
                isSearchMode = true,
                isNewSkins = true,
                skins = mapWithSubState(currentSkinsPreviewList, hasSub).toList()
            )
        }
    }

    /**
     * Resets to Pending at once, then fetches off the main thread. On success it restores unlocked
     * ids, builds the catalog and shows groups. On failure it logs the cause, sets Error and emits
     * ShowDownloadCatalogError.
     */
    fun downloadSkinsCatalog() {
        var oldValue = _uiState.value
        var newValue: SkinsCatalogState = SkinsCatalogState.Pending
        while (!_uiState.compareAndSet(oldValue, newValue)) {
            oldValue = _uiState.value
            newValue = SkinsCatalogState.Pending
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Uses the first system locale rather than any app override. Locale.toString gives
            // forms such as "en_US".
            val lang = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0).toString()
            val response = getSkinsCatalog(lang)

            when (response) {
                is Result.Success -> {
                    val responseModel = response.data

                    // Same key that updateInSharedPreferences writes, holding a JSON int array
                    // such as "[12,40]".
                    val preferencesString = preferenceManager.getString("UNLOCK_SKIN_IDS", "")
                    if (!preferencesString.isNullOrBlank()) {
                        val preferencesList = Gson().fromJson<List<Int>>(preferencesString, object: TypeToken<List<Int>>(){}.type)
                        unlockSkinIds.addAll(preferencesList)
                    }

                    // The restored ids are passed to toUiModel so the built catalog reflects them.
                    catalog = responseModel.toUiModel(unlockSkinIds)

                    oldValue = _uiState.value
                    newValue = SkinsCatalogState.GroupsPreview(catalog!!.groupsPreview)
                    while (!_uiState.compareAndSet(oldValue, newValue)) {
                        oldValue = _uiState.value
                        newValue = SkinsCatalogState.GroupsPreview(catalog!!.groupsPreview)
                    }
                }
                is Result.Failure -> {
                    Log.d("Test", response.cause.message.toString())

                    oldValue = _uiState.value
                    newValue = SkinsCatalogState.Error
                    while (!_uiState.compareAndSet(oldValue, newValue)) {
                        oldValue = _uiState.value
                        newValue = SkinsCatalogState.Error
                    }

                    _uiEvent.tryEmit(SkinsCatalogEvent.ShowDownloadCatalogError)
                }
            }
        }
    }

    /**
     * For each unlocked id, in order: record it, patch the visible list, patch the catalog, then
     * persist the whole id list.
     */
    private fun handleSkinIdUnlockFlow() {
        viewModelScope.launch(Dispatchers.Default) {
            skinIdUnlockFlow.collect { skinId ->
                unlockSkinIds.add(skinId)
                updateCurrentSkinsPreviewList(skinId)
                updateCatalog(skinId)
                updateInSharedPreferences()
            }
        }
    }

    /**
     * Only a skin list screen is patched. The first entry with the id gets priceApp 0, and
     * isNewSkins false marks an in-place change. Other states, or an id not on screen, leave the
     * state untouched.
     */
    private fun updateCurrentSkinsPreviewList(unlockSkinId: Int) {
        when (val state = _uiState.value) {
            SkinsCatalogState.Pending -> return
            SkinsCatalogState.Error -> return
            is SkinsCatalogState.GroupsPreview -> return
            is SkinsCatalogState.SkinsPreview -> {
                val oldSkinStateValue = state

                val unlockedSkinIndex = currentSkinsPreviewList.indexOfFirst { it.id == unlockSkinId }
                if (unlockedSkinIndex != -1) {
                    currentSkinsPreviewList[unlockedSkinIndex] = currentSkinsPreviewList[unlockedSkinIndex].copy(
                        priceApp = 0
                    )
                    val newSkinStateValue = oldSkinStateValue.copy(
                        isNewSkins = false,
                        skins = currentSkinsPreviewList.toList()
                    )

                    var oldValue = _uiState.value
                    var newValue = newSkinStateValue
                    while (!_uiState.compareAndSet(oldValue, newValue)) {
                        oldValue = _uiState.value
                        newValue = newSkinStateValue
                    }
                }
            }
        }
    }

    /**
     * In every group, the first skin with the id gets priceApp 0, and groups without it are reused
     * as they are. This needs the catalog to be loaded.
     */
    private fun updateCatalog(unlockSkinId: Int) {
        val newCatalog = catalog!!.copy(
            catalog = catalog!!.catalog.map { model ->
                val unlockedSkinIndex = model.skins.indexOfFirst { it.id == unlockSkinId }
                if (unlockedSkinIndex != -1) {
                    val newSkins = model.skins.mapIndexed { index, skinItemUiModel ->
                        if (unlockedSkinIndex == index) {
                            skinItemUiModel.copy(
                                priceApp = 0
                            )
                        } else {
                            skinItemUiModel
                        }
                    }
                    model.copy(
                        skins = newSkins
                    )
                } else {
                    model
                }
            }
        )
        catalog = newCatalog
    }

    /**
     * Serialises the full id list each time, for example [3,7] becomes "[3,7]".
     */
    private fun updateInSharedPreferences() {
        preferenceManager.putString("UNLOCK_SKIN_IDS", Gson().toJson(unlockSkinIds))
    }

    /**
     * Collects on viewModelScope's main dispatcher. Pending is ignored, and Initialized stores the
     * flag. Only a visible skin list is re-mapped at once; other screens pick up hasSub the next
     * time a list is built.
     */
    private fun collectSubscriptionActivePurchaseState() {
        viewModelScope.launch {
            subscriptionActivePurchaseState.collect { activePurchaseState ->
                when (activePurchaseState) {
                    ActivePurchasesState.Pending -> return@collect
                    is ActivePurchasesState.Initialized -> {
                        hasSub = activePurchaseState.hasActivePurchases

                        when (val state = _uiState.value) {
                            SkinsCatalogState.Pending -> return@collect
                            SkinsCatalogState.Error -> return@collect
                            is SkinsCatalogState.GroupsPreview -> return@collect
                            is SkinsCatalogState.SkinsPreview -> {
                                val oldSkinStateValue = state

                                var oldValue = _uiState.value
                                var newValue = oldSkinStateValue.copy(
                                    isNewSkins = false,
                                    skins = mapWithSubState(oldSkinStateValue.skins, activePurchaseState.hasActivePurchases)
                                )
                                while (!_uiState.compareAndSet(oldValue, newValue)) {
                                    oldValue = _uiState.value
                                    newValue = oldSkinStateValue.copy(
                                        isNewSkins = false,
                                        skins = mapWithSubState(oldSkinStateValue.skins, activePurchaseState.hasActivePurchases)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Subscribers get every skin unlocked
    private fun mapWithSubState(skins: List<SkinItemUiModel>, isSub: Boolean): List<SkinItemUiModel> {
        // A subscriber's skin priced 50 comes back with priceApp 0; without a subscription the
        // same list instance is returned.
        return if (isSub) {
            skins.map { it.copy(priceApp = 0) }
        } else {
            skins
        }
    }
}
