/*
 * Shows a skins catalog screen that switches between a grid of skin groups and a grid of skins,
 * driven by SkinsCatalogViewModel. Two collectors run: uiState decides which grid or the progress
 * indicator is visible and which list each adapter holds, while uiEvent drives navigation and
 * error dialogs. Taps on a group or a skin pass through the consent form and an interstitial
 * attempt before the view model is asked to load the next content. groupNameForMetrics and
 * isSearchMode are refreshed from each state and read when search and detail metrics are sent.
 * isSkinDetailPreparing blocks repeated detail requests until it is reset.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import skin.editor.minecraft.fragments.FragmentBase
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.core.dialog.SkinsCatalogErrorDialog
import skin.editor.minecraft.app.main.presentation.skinscatalog.event.SkinsCatalogEvent
import skin.editor.minecraft.app.main.presentation.skinscatalog.state.SkinsCatalogState
import skin.editor.minecraft.app.main.presentation.skinscatalog.view.adapters.SkinsGroupAdapter
import skin.editor.minecraft.app.main.presentation.skinscatalog.view.adapters.SkinsPreviewAdapter
import skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel.SkinsCatalogViewModel
import skin.editor.minecraft.common.ads.IronSourceAdsManager
import skin.editor.minecraft.common.extensions.getMetricEventAppLaunchValue
import skin.editor.minecraft.common.metrics.AdsInterstitialMetricPlacement
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.databinding.FragmentSkinsCatalogBinding
import skin.editor.minecraft.enums.EnumFragment

/**
 * Metric catalog name for the top-level group grid. The same text is also assigned directly to
 * groupNameForMetrics in this file.
 */
const val GROUP_MAIN_NAME_FOR_METRICS = "main_catalog"

@AndroidEntryPoint(FragmentBase::class)
class SkinsCatalogFragment : Hilt_SkinsCatalogFragment(), View.OnClickListener {

    private val binding by viewBinding(FragmentSkinsCatalogBinding::bind)
    private val viewModel by viewModels<SkinsCatalogViewModel>()
    /**
     * The adapter expects an (Int, String) callback, so this reference resolves to the
     * two-argument requestSkinsPreview overload, not the search one.
     */
    private val skinsGroupAdapter = SkinsGroupAdapter(::requestSkinsPreview)
    /**
     * Skin taps in the preview grid go to requestSkinDetail with the skin's id and title.
     */
    private var skinsPreviewAdapter = SkinsPreviewAdapter(::requestSkinDetail)
    /**
     * Sent as the key of every search metric and passed to prepareSkinDetail. It takes the group
     * name from each SkinsPreview state and goes back to "main_catalog" on GroupsPreview.
     */
    private var groupNameForMetrics = "main_catalog"
    /**
     * True while the shown skins are search results. A detail tap then also sends a "found" search
     * metric.
     */
    private var isSearchMode = false
    /**
     * Set by the first detail tap. It is cleared in onStart and when the detail error dialog is
     * confirmed. While it is set, further skin taps return early and back presses are not handed
     * to the view model.
     */
    private val isSkinDetailPreparing = AtomicBoolean(false)

    @Inject
    lateinit var _adsManager: AdsManager
    /**
     * Each access casts the injected manager, so the injected AdsManager must be an
     * IronSourceAdsManager or the cast throws ClassCastException.
     */
    private val adsManager
        get() = _adsManager as IronSourceAdsManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and kept in mCurrentView. The viewBinding delegate later
        // binds to this view.
        mCurrentView = inflater.inflate(R.layout.fragment_skins_catalog, null)
        setBannerAdsVisibility(true)
        return mCurrentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are fields, so states that arrive before initView can still submit lists.
        // The RecyclerViews show those lists once initRecyclerView attaches the adapters.
        collectViewModel()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Clears the detail guard on every start, so skins can be tapped again after returning to
        // this screen.
        isSkinDetailPreparing.set(false)
        setBannerAdsVisibility(true)
    }

    /**
     * Returns false while a detail request is in flight, so the press is not consumed. Otherwise
     * the view model decides.
     */
    override fun onBackPressed() =
        if (isSkinDetailPreparing.get()) false else viewModel.handleBackPressed()

    override fun onClick(v: View?) = Unit

    override fun initView() {
        initRecyclerView()
        initSearchView()
    }

    private fun collectViewModel() {
        // Both collectors use the view lifecycle scope, so they stop when the view is destroyed
        // and restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    SkinsCatalogState.Pending -> showProgressIndicator()
                    // Only hides the spinner and leaves the visibility of both grids as it was.
                    SkinsCatalogState.Error -> binding.progressIndicator.isVisible = false
                    is SkinsCatalogState.GroupsPreview -> {
                        // Clears any leftover search text. A "cancel" search metric is sent if
                        // that text was longer than one character.
                        resetSearchViewQuery()
                        skinsGroupAdapter.submitList(state.groups)
                        // Empties the skin grid, then forces the whole grid to redraw.
                        skinsPreviewAdapter.submitList(null)
                        skinsPreviewAdapter.notifyDataSetChanged()
                        showSkinsGroup()
                        groupNameForMetrics = "main_catalog"
                        isSearchMode = false
                    }
                    is SkinsCatalogState.SkinsPreview -> {
                        // A group opened from the grid clears the search box. Search results keep
                        // the query the user typed.
                        if (!state.isSearchMode) resetSearchViewQuery()
                        skinsPreviewAdapter.submitList(state.skins)
                        showSkinsPreview()
                        // Only a new result set scrolls back to the top. A re-emitted state keeps
                        // the scroll position.
                        if (state.isNewSkins) {
                            binding.skinsPreviewRecyclerView.layoutManager?.scrollToPosition(0)
                        }
                        groupNameForMetrics = state.groupName
                        isSearchMode = state.isSearchMode
                    }
                }
            }
        }
        // A separate coroutine is needed because collect on uiState never returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    SkinsCatalogEvent.FinishFragment -> {
                        switchFragment(EnumFragment.MENU_FRAGMENT)
                    }
                    SkinsCatalogEvent.ShowDownloadCatalogError -> {
                        // Confirming the dialog retries the catalog download. If the fragment has
                        // no activity, return@collect skips only this event and collection
                        // continues.
                        SkinsCatalogErrorDialog(
                            onDialogShowedCallback = {},
                            onConfirmClickListener = { viewModel.downloadSkinsCatalog() }
                        ).show(activity ?: return@collect)
                    }
                    SkinsCatalogEvent.ShowDownloadDetailError -> {
                        // Confirming the dialog clears the detail guard, so another skin can be
                        // tapped.
                        SkinsCatalogErrorDialog(
                            onDialogShowedCallback = {},
                            onConfirmClickListener = { isSkinDetailPreparing.set(false) }
                        ).show(activity ?: return@collect)
                    }
                    is SkinsCatalogEvent.OpenSkinsCatalogDetailFragment -> {
                        // Arguments are stored on the main activity before the switch, so the
                        // detail fragment can read them once it is created.
                        mMainActivity.setFragmentBundle(
                            SkinsCatalogDetailFragment.newScreenArgs(
                                event.skinUiModel,
                                event.skinBitmap,
                                event.catalogForMetrics
                            )
                        )
                        switchFragment(EnumFragment.SKINS_CATALOG_DETAIL_FRAGMENT)
                    }
                }
            }
        }
    }

    /**
     * Each of the three show helpers leaves exactly one of the progress indicator and the two
     * grids visible.
     */
    private fun showProgressIndicator() {
        binding.skinsPreviewRecyclerView.isVisible = false
        binding.skinsGroupRecyclerView.isVisible = false
        binding.progressIndicator.isVisible = true
    }

    private fun showSkinsGroup() {
        binding.progressIndicator.isVisible = false
        binding.skinsPreviewRecyclerView.isVisible = false
        binding.skinsGroupRecyclerView.isVisible = true
    }

    private fun showSkinsPreview() {
        binding.progressIndicator.isVisible = false
        binding.skinsGroupRecyclerView.isVisible = false
        binding.skinsPreviewRecyclerView.isVisible = true
    }

    private fun initRecyclerView() {
        // Both grids share the span count: 4 columns when R.bool.isTablet is true, otherwise 2.
        val spanCount = if (requireContext().resources.getBoolean(R.bool.isTablet)) 4 else 2
        binding.skinsGroupRecyclerView.layoutManager = GridLayoutManager(
            requireContext(), spanCount, RecyclerView.VERTICAL, false
        )
        binding.skinsGroupRecyclerView.adapter = skinsGroupAdapter
        binding.skinsPreviewRecyclerView.layoutManager = GridLayoutManager(
            requireContext(), spanCount, RecyclerView.VERTICAL, false
        )
        binding.skinsPreviewRecyclerView.adapter = skinsPreviewAdapter
    }

    private fun initSearchView() {
        with(binding.searchView) {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting only drops focus. The focus listener below then runs the search.
                // Returning false keeps the SearchView's default handling.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    clearFocus()
                    return false
                }
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Typing alone does not search.
                    return false
                }
            })
            // Losing focus runs the search with the current query
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                when (hasFocus) {
                    // Gaining focus only records a "search" click metric.
                    true -> sendItemClickMetric("search")
                    // query.toString() selects the String overload. An empty query is passed on as
                    // well.
                    false -> requestSkinsPreview(query.toString())
                }
            }
            // The close button sends a "cancel" metric for queries longer than one character, then
            // collapses the view by iconifying it.
            findViewById<ImageView>(R.id.search_close_btn).setOnClickListener {
                if (query.length > 1) sendSearchMetric(key = "cancel", value = query.toString())
                isIconified = true
            }
        }
    }

    private fun resetSearchViewQuery() {
        with(binding.searchView) {
            // Single characters are not reported. For example, "a" sends nothing, while "ab" sends
            // a "cancel" metric.
            if (query.length > 1) sendSearchMetric(key = "cancel", value = query.toString())
            // Passing false clears the text without submitting it as a query.
            if (query.isNotEmpty()) setQuery(null, false)
        }
    }

    /**
     * Group-tap path: a click metric first, then the consent form. The view model is asked for the
     * group's skins only from inside the callback given to
     * tryToShowInterstitialForCatalogGroupSkin.
     */
    private fun requestSkinsPreview(groupId: Int, groupName: String) {
        sendItemClickMetric("catalog_skins", groupName.lowercase())
        adsManager.showUmpConsentFormIfRequired(mMainActivity) {
            adsManager.tryToShowInterstitialForCatalogGroupSkin(
                metricKey = AdsInterstitialMetricPlacement.CATALOG_ITEM_CLICK.value,
                metricSecondKey = null,
                metricThirdKey = null,
                metricValue = getMetricEventAppLaunchValue()
            ) {
                viewModel.prepareSkinsPreview(groupId)
            }
        }
    }

    private fun requestSkinsPreview(request: String) {
        // The metric records the raw request, while the view model gets it trimmed. For example, "
        // Zombie " is reported as " zombie " and loaded as "Zombie".
        if (request.length > 1) sendSearchMetric(key = "query", value = request)
        viewModel.prepareSkinsPreview(request = request.trim())
    }


    private fun requestSkinDetail(skinId: Int, skinName: String) {
        // getAndSet lets exactly one tap through: the first call sees false and sets true, and
        // later calls see true and return until the flag is reset.
        if (isSkinDetailPreparing.getAndSet(true)) return
        if (isSearchMode) sendSearchMetric(key = "found", value = skinName)
        adsManager.showUmpConsentFormIfRequired(mMainActivity) {
            adsManager.tryToShowInterstitialForCatalogPreviewSkin(
                metricKey = AdsInterstitialMetricPlacement.CATALOG_ITEM_CLICK.value,
                metricSecondKey = null,
                metricThirdKey = null,
                metricValue = getMetricEventAppLaunchValue()
            ) {
                // groupNameForMetrics is read when the callback runs, not when the tap happened.
                viewModel.prepareSkinDetail(skinId, groupNameForMetrics)
            }
        }
    }

    /**
     * Both item-click overloads send a "screen" event keyed "catalog_skins". This one has no
     * nextKey.
     */
    private fun sendItemClickMetric(value: String) {
        sendEvent(name = "screen", key = "catalog_skins", value = value)
    }

    private fun sendItemClickMetric(key: String, value: String) {
        sendEvent(name = "screen", key = "catalog_skins", nextKey = key, value = value)
    }

    /**
     * Search metrics are keyed by the current catalog name. Both the key and the value are
     * lowercased, so "Mobs" and "mobs" report the same.
     */
    private fun sendSearchMetric(key: String, value: String) {
        sendEvent(
            name = "content.search",
            key = groupNameForMetrics.lowercase(),
            nextKey = key,
            value = value.lowercase()
        )
    }
}
