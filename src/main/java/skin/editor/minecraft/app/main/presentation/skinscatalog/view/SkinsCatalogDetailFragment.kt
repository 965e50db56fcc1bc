/*
 * Shows one catalog skin on a 3D model surface and lets the user download, share or edit it, or
 * unlock it by video or premium, with a tutorial view and a cross-promo carousel. Arguments arrive
 * as a parcelable under "BASE_FRAGMENT_ARGS_KEY" and feed the view model and the model surface.
 * The view model's uiState sets contentState, which every action-button getter reads, and its
 * uiEvent stream drives toasts, sharing and the carousel. Saving first records a SaveSkinMode,
 * because below Android Q the save only continues inside the permission result callback.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.skinscatalog.event.SkinsCatalogDetailEvent
import skin.editor.minecraft.app.main.presentation.skinscatalog.state.SkinsCatalogDetailState
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel
import skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel.SkinsCatalogDetailViewModel
import skin.editor.minecraft.common.crosspromo.presentation.BoundsOffsetDecoration
import skin.editor.minecraft.common.crosspromo.presentation.CarouselCrossPromoUiModel
import skin.editor.minecraft.common.crosspromo.presentation.CrossPromoCarouselAdapter
import skin.editor.minecraft.common.crosspromo.presentation.LinearHorizontalSpacingDecoration
import skin.editor.minecraft.common.extensions.viewModelCreator
import skin.editor.minecraft.common.metrics.AdjustEventRepositoryImpl
import skin.editor.minecraft.core.extensions.showUrlInfo
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.presentation.fragment.BaseFragmentArgs
import skin.editor.minecraft.fragments.FragmentBase
import skin.editor.minecraft.core.utils.isAtLeastSdk33
import skin.editor.minecraft.databinding.FragmentSkinsCatalogDetailBinding
import skin.editor.minecraft.enums.EnumFragment
import skin.editor.minecraft.gl.MainSurfaceView
import skin.editor.minecraft.utils.UtilsDialog

@AndroidEntryPoint(FragmentBase::class)
class SkinsCatalogDetailFragment : Hilt_SkinsCatalogDetailFragment() {

    private val binding: FragmentSkinsCatalogDetailBinding by viewBinding(FragmentSkinsCatalogDetailBinding::bind)

    /**
     * The factory receives the skin model from screenArgs, so the arguments must be set (via
     * newInstance) before the view model is first read.
     */
    private val viewModel: SkinsCatalogDetailViewModel by viewModelCreator {
        viewModelFactory.create(screenArgs.skinUiModel)
    }

    /**
     * On API 33+ the typed getParcelable is used; older versions read an untyped Parcelable and
     * cast it. Either path throws IllegalStateException if the key is missing or holds another
     * type.
     */
    private val screenArgs: SkinsCatalogDetailScreenArgs by lazy {
        if (isAtLeastSdk33()) {
            requireArguments().getParcelable("BASE_FRAGMENT_ARGS_KEY", SkinsCatalogDetailScreenArgs::class.java)
                ?: throw IllegalStateException("Screen args don't exist")
        } else {
            requireArguments().getParcelable<Parcelable>("BASE_FRAGMENT_ARGS_KEY") as? SkinsCatalogDetailScreenArgs
                ?: throw IllegalStateException("Screen args don't exist")
        }
    }

    /**
     * Remembers which save the user asked for, so the permission callback can finish the right one
     * after the system dialog returns.
     */
    private var saveSkinMode = SaveSkinMode.UNDEFINED

    /**
     * Drives the action button, share button and edit layout; it stays FREE until the first
     * non-Pending state arrives.
     */
    private var contentState = ContentState.FREE

    private var contentMode = ContentMode.CONTENT

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * activity result API requires. If granted with UNDEFINED mode nothing happens; a denial shows
     * the permission dialog whatever the mode.
     */
    private val permissionCallback =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) when (saveSkinMode) {
                SaveSkinMode.UNDEFINED -> Unit
                // Below-Q gallery path: the download event is sent only after the permission is
                // granted.
                SaveSkinMode.GALLERY -> {
                    adjustEventRepository?.let {
                        AdjustHelper.sendEvent((it as AdjustEventRepositoryImpl).downloadContent)
                    }
                    viewModel.saveSkinToGalleryBelowQ(screenArgs.skinBitmap)
                }
                SaveSkinMode.CACHE -> {
                    viewModel.saveSkinToCache(screenArgs.skinBitmap)
                }
            } else {
                activity?.let { utilsDialog.showPermissionDialog(it) }
            }
        }

    @Inject
    lateinit var viewModelFactory: SkinsCatalogDetailViewModel.Factory

    @Inject
    lateinit var utilsDialog: UtilsDialog

    @set:Inject
    var adjustEventRepository: AdjustHelper.EventRepository? = null

    /**
     * Set in initView and cleared in onDestroyView; the lifecycle forwards below do nothing while
     * it is null.
     */
    var modelSurface: MainSurfaceView? = null

    /**
     * The carousel fields stay null until initCrossPromo runs, so the scroll helpers are no-ops
     * when no offers arrived.
     */
    private var adapter: CrossPromoCarouselAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var snapHelper: SnapHelper? = null

    private var toolbarShareLayout: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mCurrentView = inflater.inflate(R.layout.fragment_skins_catalog_detail, null)
        return mCurrentView
    }

    /**
     * Views and listeners are set up before collecting, so the first state can update them, and
     * offers are requested last so the ShowCarouselCrossPromo event finds a collector.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        collectViewModel()
        viewModel.prepareCarouselCrossPromoOffers()
    }

    override fun onResume() {
        super.onResume()
        modelSurface?.onResume()
    }

    override fun onPause() {
        super.onPause()
        modelSurface?.onPause()
    }

    /**
     * The share layout belongs to the activity's toolbar and outlives this view, so its listener
     * and both references are dropped here to avoid holding a destroyed fragment.
     */
    override fun onDestroyView() {
        modelSurface?.setOnModelSwipeListener(null)
        modelSurface = null
        toolbarShareLayout?.setOnClickListener(null)
        toolbarShareLayout = null
        super.onDestroyView()
    }

    /**
     * Always consumes back: from the tutorial it returns to the content, otherwise it leaves for
     * the catalog screen.
     */
    override fun onBackPressed(): Boolean {
        when (contentMode) {
            ContentMode.CONTENT -> switchFragment(EnumFragment.SKINS_CATALOG_FRAGMENT)
            ContentMode.TUTORIAL -> showContent()
        }
        return true
    }

    override fun onClick(view: View?) = Unit

    override fun initView() {
        setBannerAdsVisibility(false)
        // The share button is looked up in the activity toolbar, not in this fragment's layout.
        toolbarShareLayout = ((mMainActivity.findViewById<View>(R.id.toolbar) as Toolbar).findViewById<View>(R.id.share_layout) as LinearLayout)
            .apply { setOnClickListener { doWhenShareButtonClicked() } }
        mMainActivity.setToolbarTitle(screenArgs.skinUiModel.title)
        modelSurface = binding.skinModelSurface.apply { setBaseSkin(screenArgs.skinBitmap) }
        binding.editButtonLayout.setOnClickListener { doWhenEditButtonClicked() }
        binding.hintButtonLayout.setOnClickListener { showTutorial() }
    }

    /**
     * Both collectors run in the view lifecycle scope, so they stop when the view is destroyed.
     * Pending leaves the current UI unchanged.
     */
    private fun collectViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    SkinsCatalogDetailState.ContentFree -> showContentWithState(ContentState.FREE)
                    SkinsCatalogDetailState.ContentVideo -> showContentWithState(ContentState.VIDEO)
                    SkinsCatalogDetailState.ContentPremium -> showContentWithState(ContentState.PREMIUM)
                    SkinsCatalogDetailState.Pending -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    SkinsCatalogDetailEvent.ShowSaveSkinFailure -> Toast.makeText(requireContext(), getString(R.string.skins_catalog_skin_save_failure), Toast.LENGTH_SHORT).show()
                    SkinsCatalogDetailEvent.ShowSaveSkinSuccess -> Toast.makeText(requireContext(), getString(R.string.skins_catalog_skin_save_success), Toast.LENGTH_SHORT).show()
                    SkinsCatalogDetailEvent.ShowShareSkinFailure -> Toast.makeText(requireContext(), getString(R.string.skins_catalog_skin_share_failure), Toast.LENGTH_SHORT).show()
                    is SkinsCatalogDetailEvent.ShareSkin -> {
                        // Sends the PNG content URI from the view model with read permission
                        // granted to the receiving app.
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "image/png"
                            putExtra(Intent.EXTRA_STREAM, event.skinUri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(sendIntent)
                    }
                    is SkinsCatalogDetailEvent.ShowCarouselCrossPromo -> {
                        val offers = event.offers
                        // An empty offer list leaves the carousel and its title untouched.
                        if (offers.isNotEmpty()) {
                            initCrossPromo(offers = offers)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a horizontal, page-snapping carousel. Looping position and auto-scroll are only set
     * up for two or more offers, so a single offer stays still.
     */
    private fun initCrossPromo(offers: List<CarouselCrossPromoUiModel>) {
        binding.otherAppsTextView.isVisible = true
        binding.crossPromoCarouselRecyclerView.isVisible = true
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter = CrossPromoCarouselAdapter(offers, ::onCrossPromoItemClicked)
        snapHelper = PagerSnapHelper()
        binding.crossPromoCarouselRecyclerView.run {
            layoutManager = this@SkinsCatalogDetailFragment.layoutManager
            adapter = this@SkinsCatalogDetailFragment.adapter
            resources.getDimensionPixelSize(R.dimen.cross_promo_carousel_item_spacing).let { spacing ->
                addItemDecoration(LinearHorizontalSpacingDecoration(spacing))
            }
            addItemDecoration(BoundsOffsetDecoration())
            this@SkinsCatalogDetailFragment.snapHelper?.attachToRecyclerView(this)
        }
        if (offers.size > 1) {
            // Start far from both ends so the carousel can scroll either way
            initRecyclerViewPosition(Int.MAX_VALUE / 2)
            initRecyclerViewAutoScrolling()
        }
    }

    /**
     * Jumps to the position, then before the next draw (once layout exists) measures the snap
     * helper's horizontal distance for that item and re-scrolls by its negative. This places the
     * item at its snapped spot without animation. If the item has no view yet, nothing more is
     * done.
     */
    private fun initRecyclerViewPosition(position: Int) {
        layoutManager?.scrollToPosition(position)
        OneShotPreDrawListener.add(binding.crossPromoCarouselRecyclerView) {
            layoutManager?.findViewByPosition(position)?.let { view ->
                snapHelper
                    ?.calculateDistanceToFinalSnap(layoutManager!!, view)
                    ?.let { arrayOfIntegers ->
                        layoutManager?.scrollToPositionWithOffset(position, -arrayOfIntegers[0])
                    }
            }
        }
    }

    /**
     * repeatOnLifecycle restarts the loop each time the view reaches STARTED and cancels it when
     * it stops, so the carousel advances every 5000 ms only while visible.
     */
    private fun initRecyclerViewAutoScrolling() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    while (true) {
                        delay(5000L)
                        scrollRecyclerViewToNextPosition()
                    }
                }
            }
        }
    }

    /**
     * Smooth-scrolls toward the last visible position, moving the carousel forward when the next
     * item is partly on screen. The snap helper then settles it.
     */
    private fun scrollRecyclerViewToNextPosition() {
        layoutManager?.findLastVisibleItemPosition()?.let { lastVisibleItemPosition ->
            binding.crossPromoCarouselRecyclerView.let { recyclerView ->
                recyclerView.layoutManager?.let { layoutManager ->
                    LinearSmoothScroller(recyclerView.context).apply {
                        targetPosition = lastVisibleItemPosition
                    }.let { smoothScroller ->
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }
            }
        }
    }

    /**
     * contentState is assigned first because every getter below reads it. Re-setting the click
     * listener on each state just replaces the same handler.
     */
    private fun showContentWithState(state: ContentState) {
        contentState = state
        toolbarShareLayout?.setVisibility(if (getShareButtonVisibility()) View.VISIBLE else View.GONE)
        binding.editLayout.isVisible = getEditLayoutVisibility()
        binding.actionButtonLayout.background = ContextCompat.getDrawable(requireContext(), getActionButtonBgId())
        binding.actionButtonIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), getActionButtonIconId()))
        binding.actionButtonText.text = getString(getActionButtonTextId())
        binding.actionButtonText.setTextColor(getActionButtonTextColor())
        binding.actionButtonLayout.setOnClickListener { doWhenActionButtonClicked() }
    }

    @DrawableRes
    private fun getActionButtonBgId(): Int {
        return when (contentState) {
            ContentState.FREE -> R.drawable.skins_catalog_button_download_shape
            ContentState.VIDEO -> R.drawable.skins_catalog_button_video_shape
            ContentState.PREMIUM -> R.drawable.skins_catalog_button_premium_shape
        }
    }

    @DrawableRes
    private fun getActionButtonIconId(): Int {
        return when (contentState) {
            ContentState.FREE -> R.drawable.icon_button_download
            ContentState.VIDEO -> R.drawable.icon_button_video
            ContentState.PREMIUM -> R.drawable.icon_button_star
        }
    }

    @StringRes
    private fun getActionButtonTextId(): Int {
        return when (contentState) {
            ContentState.FREE -> R.string.skins_catalog_button_download
            ContentState.VIDEO -> R.string.skins_catalog_button_video
            ContentState.PREMIUM -> R.string.skins_catalog_button_premium
        }
    }

    @ColorInt
    private fun getActionButtonTextColor(): Int {
        return ContextCompat.getColor(
            requireContext(),
            when (contentState) {
                ContentState.FREE -> R.color.white
                ContentState.VIDEO -> R.color.white
                ContentState.PREMIUM -> R.color.skins_catalog_button_premium_text
            })
    }

    /**
     * Sharing and editing are offered only for FREE content; VIDEO and PREMIUM hide both.
     */
    private fun getShareButtonVisibility(): Boolean {
        return when (contentState) {
            ContentState.FREE -> true
            ContentState.VIDEO -> false
            ContentState.PREMIUM -> false
        }
    }

    private fun getEditLayoutVisibility(): Boolean {
        return when (contentState) {
            ContentState.FREE -> true
            ContentState.VIDEO -> false
            ContentState.PREMIUM -> false
        }
    }

    /**
     * Shares go through the cache save. Below Q that needs the storage permission, so CACHE mode
     * is stored first for the callback.
     */
    private fun doWhenShareButtonClicked() {
        saveSkinMode = SaveSkinMode.CACHE
        checkVersionAndSaveSkinToCache()
    }

    /**
     * The bitmap and "wasSavedToDb" = true are handed to the activity before switching, for the
     * editor screen to read.
     */
    private fun doWhenEditButtonClicked() {
        mMainActivity.setFragmentBundle(
            bundleOf(
                "image" to screenArgs.skinBitmap,
                "wasSavedToDb" to true
            )
        )
        switchFragment(EnumFragment.REDACTOR_FRAGMENT)
    }

    /**
     * Hides the model, content and share button, and sets TUTORIAL so back returns to the content
     * instead of leaving.
     */
    private fun showTutorial() {
        contentMode = ContentMode.TUTORIAL
        mMainActivity.setToolbarTitle(getString(R.string.skins_catalog_tutorial_fragment_title))
        toolbarShareLayout?.setVisibility(View.GONE)
        binding.skinModelSurface.isVisible = false
        binding.contentLayout.isVisible = false
        binding.tutorialLayout.root.isVisible = true
    }

    /**
     * Share visibility is restored from contentState, so a VIDEO or PREMIUM skin keeps the share
     * button hidden.
     */
    private fun showContent() {
        contentMode = ContentMode.CONTENT
        mMainActivity.setToolbarTitle(screenArgs.skinUiModel.title)
        toolbarShareLayout?.setVisibility(if (getShareButtonVisibility()) View.VISIBLE else View.GONE)
        binding.tutorialLayout.root.isVisible = false
        binding.contentLayout.isVisible = true
        binding.skinModelSurface.isVisible = true
    }

    private fun onCrossPromoItemClicked(model: CarouselCrossPromoUiModel) {
        sendEvent(
            "cross-promo-native",
            "content_download",
            model.analyticName,
            "click_download"
        )
        context?.showUrlInfo(model.appUrl)
    }

    /**
     * The metric label comes from priceApi, not contentState: 1 gives "video", 2 "paid", any other
     * value (e.g. 0) "free". It is sent on every click, before any permission outcome.
     */
    private fun doWhenActionButtonClicked() {
        sendEvent(
            "content.download",
            when (screenArgs.skinUiModel.priceApi) {
                1 -> "video"
                2 -> "paid"
                else -> "free"
            },
            screenArgs.groupNameForMetrics,
            screenArgs.skinUiModel.id.toString()
        )
        when (contentState) {
            ContentState.FREE -> {
                saveSkinMode = SaveSkinMode.GALLERY
                checkVersionAndSaveSkinToGallery()
            }
            // Video and premium handling need an activity, so a click while detached does nothing.
            ContentState.VIDEO -> activity?.let {
                viewModel.tryToUnlockSkin(
                    it,
                    screenArgs.skinUiModel.title,
                    screenArgs.skinUiModel.id
                )
            }
            ContentState.PREMIUM -> activity?.let { viewModel.handleOnPremiumClick(it) }
        }
    }

    /**
     * From Android Q (API 29) the cache save runs at once; older versions ask for
     * WRITE_EXTERNAL_STORAGE and continue in permissionCallback.
     */
    private fun checkVersionAndSaveSkinToCache() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModel.saveSkinToCache(screenArgs.skinBitmap)
        } else {
            requestPermission()
        }
    }

    /**
     * On Q and later the download event and the save happen here; below Q both wait for
     * permissionCallback, which calls the below-Q save.
     */
    private fun checkVersionAndSaveSkinToGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            adjustEventRepository?.let {
                AdjustHelper.sendEvent((it as AdjustEventRepositoryImpl).downloadContent)
            }
            viewModel.saveSkinToGalleryAboveQ(screenArgs.skinBitmap)
        } else {
            requestPermission()
        }
    }

    private fun requestPermission() {
        permissionCallback.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    companion object {

        /**
         * The bundle should come from newScreenArgs so screenArgs finds its expected key.
         */
        fun newInstance(screenArgs: Bundle): SkinsCatalogDetailFragment {
            return SkinsCatalogDetailFragment().apply {
                arguments = screenArgs
            }
        }

        /**
         * Stores the args under the same key that screenArgs reads; changing one requires changing
         * the other.
         */
        fun newScreenArgs(
            skinUiModel: SkinItemUiModel,
            skinBitmap: Bitmap,
            groupNameForMetrics: String,
        ) = bundleOf(
            "BASE_FRAGMENT_ARGS_KEY" to SkinsCatalogDetailScreenArgs(
                skinUiModel = skinUiModel,
                skinBitmap = skinBitmap,
                groupNameForMetrics = groupNameForMetrics
            )
        )
    }

    /**
     * Parcelable wrapper for the skin model, its bitmap and the metrics group name.
     */
    class SkinsCatalogDetailScreenArgs(
        val skinUiModel: SkinItemUiModel,
        val skinBitmap: Bitmap,
        val groupNameForMetrics: String,
    ) : BaseFragmentArgs {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match the read order in createFromParcel: model, bitmap, then
         * string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(skinUiModel, flags)
            dest.writeParcelable(skinBitmap, flags)
            dest.writeString(groupNameForMetrics)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkinsCatalogDetailScreenArgs> = object : Parcelable.Creator<SkinsCatalogDetailScreenArgs> {
                // Each !! throws if a field read back as null, so a parcel missing any field fails
                // here.
                override fun createFromParcel(parcel: Parcel): SkinsCatalogDetailScreenArgs {
                    return SkinsCatalogDetailScreenArgs(
                        parcel.readParcelable<SkinItemUiModel>(SkinsCatalogDetailScreenArgs::class.java.classLoader)!!,
                        parcel.readParcelable<Bitmap>(SkinsCatalogDetailScreenArgs::class.java.classLoader)!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SkinsCatalogDetailScreenArgs?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * UNDEFINED is the starting value, so a permission grant before any save choice does nothing.
     */
    private enum class SaveSkinMode {
        UNDEFINED,
        GALLERY,
        CACHE
    }

    private enum class ContentState {
        FREE,
        VIDEO,
        PREMIUM
    }

    /**
     * Chooses what back does and whether the tutorial or the content is shown.
     */
    private enum class ContentMode {
        CONTENT,
        TUTORIAL
    }

    private enum class CrossPromo {
        MINECRAFT,
        ROBLOX
    }
}
