/*
 * The main activity hosts every screen in one frame layout, swapping fragments chosen by
 * EnumFragment and adjusting the toolbar, drawer and its action layouts for each screen. onCreate
 * fills analytics parameters, builds the toolbar and drawer toggle in init (which also shows the
 * menu), then starts collecting MainViewModel state, which sets the subscription flag and banner
 * visibility. The subscription flag hasSub is shared by the banner code and the connectivity
 * handler, which offers a retry dialog to non-subscribers when the network drops. init must run
 * before any switchFragment call, because switchFragment uses mToggle and the toolbar layouts that
 * init sets up. A delayed background task also schedules or cancels a next-day local notification
 * alarm.
 */
package skin.editor.minecraft.activities

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.MaterialToolbar

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Calendar
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.MainState
import skin.editor.minecraft.app.main.presentation.MainViewModel
import skin.editor.minecraft.app.main.presentation.core.NetworkConnectionReceiver
import skin.editor.minecraft.app.main.presentation.core.dialog.DiscordPromoDialog
import skin.editor.minecraft.app.main.presentation.core.dialog.InternetConnectionErrorDialog
import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager
import skin.editor.minecraft.app.main.presentation.skinscatalog.view.SkinsCatalogDetailFragment
import skin.editor.minecraft.app.main.presentation.skinscatalog.view.SkinsCatalogFragment
import skin.editor.minecraft.common.ads.IronSourceAdsManager
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.core.crosspromo.CrossPromoManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.databinding.ActivityMainBinding
import skin.editor.minecraft.enums.EnumFragment
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.enums.sharedpreferences.EnumString
import skin.editor.minecraft.fragments.FragmentBase
import skin.editor.minecraft.fragments.FragmentMenu
import skin.editor.minecraft.fragments.FragmentRedactor
import skin.editor.minecraft.fragments.FragmentSavedSkins
import skin.editor.minecraft.fragments.FragmentSkinDetail
import skin.editor.minecraft.fragments.FragmentSkinPreview
import skin.editor.minecraft.fragments.FragmentTemplates
import skin.editor.minecraft.fragments.FragmentView
import skin.editor.minecraft.receviers.ReceiverPushNotification
import skin.editor.minecraft.utils.InstallChecker
import skin.editor.minecraft.utils.NewApiService
import skin.editor.minecraft.utils.SharedUtils
import skin.editor.minecraft.utils.TextureUtils
import skin.editor.minecraft.utils.UtilsDevice
import skin.editor.minecraft.utils.hasInternetConnection

@AndroidEntryPoint(BaseMainActivity::class)
class ActivityMain : Hilt_ActivityMain(), NetworkConnectionReceiver.ConnectivityReceiverListener {

    /**
     * Inflated on first access; setContentView(binding.root) in onCreate triggers it, and the
     * banner code later reads the same instance.
     */
    override val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var preferenceManager: PreferenceManager

    /**
     * Injected as the general AdsManager but read through adsManager, which casts to
     * IronSourceAdsManager and throws ClassCastException if another implementation is bound.
     */
    @Inject
    lateinit var _adsManager: AdsManager

    @set:Inject
    var _crossPromoManager: CrossPromoManager? = null

    @set:Inject
    var _adjustEventRepository: AdjustHelper.EventRepository? = null

    /**
     * Set only from MainState.Initialize, so until the first such state arrives, banners and the
     * offline dialog behave as for a non-subscriber.
     */
    private var hasSub = false

    override val adsManager: IronSourceAdsManager get() = _adsManager as IronSourceAdsManager

    override val crossPromoManager: CrossPromoManager? get() = _crossPromoManager

    override val rateUsDialogStyle: Int = R.style.Theme_App_AlertDialog_RateUs

    override val crossPromoDialogStyle: Int = R.style.Theme_App_AlertDialog_CrossPromo

    override val adjustEventRepository: AdjustHelper.EventRepository? get() = _adjustEventRepository

    override val appsFlyerEventRepository: AppsFlyerEventRepository? = null

    /**
     * Empty override, so the base class's edge-to-edge step does nothing for this activity.
     */
    override fun enableEdgeToEdge() {}

    /**
     * Empty override, so the base class's insets listener step does nothing for this activity.
     */
    override fun setOnApplyWindowInsetsListener() {}

    fun setBannerAdsVisibility(isBannerVisible: Boolean) {
        // A subscriber's request is turned into false: with isBannerVisible true and hasSub true,
        // the banner is hidden and destroyed.
        setupBannerAdsVisibility(isBannerVisible && !hasSub)
    }

    /**
     * Stops createAdsBanner from running twice; reset by destroyAdsBanner.
     */
    private var bannerCreated = false
    /**
     * Set only in the banner load callback, so the container stays GONE until an ad has loaded.
     */
    private var bannerLoaded = false

    private var isConnected = true
    private val networkConnectionReceiver: NetworkConnectionReceiver by lazy { NetworkConnectionReceiver() }
    private var networkConnectionDialog: InternetConnectionErrorDialog? = null
    /**
     * Step to run once the connection returns; set when it drops and cleared by
     * dismissNetworkConnectionDialog.
     */
    private var networkConnectionAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The returned flag is ignored here; on API 33+ the request dialog is started before any
        // UI is set up.
        checkPermission()

        // Not tied to the activity lifecycle: after a 5000 ms delay on the IO dispatcher it calls
        // restartNotify, which reads NewApiService.appConfig as it is at that moment.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(5000)
                restartNotify()
            }
        }

        // check whether the mods app is installed
        val packageName = getString(R.string.package_name_mods)
        // Only a found package is recorded; if it is absent, the stored flag is left unchanged.
        isPackageInstalled(packageName)

        setContentView(binding.root)
        // Fills analyticsParams before the UI is built.
        setParams()

        // the editor needs OpenGL ES 2
        if (!UtilsDevice.isSupportedES2(this)) {
            Toast.makeText(this, R.string.t_opengles2_not_supported, Toast.LENGTH_LONG).show()
            // finish() only schedules closing, so init, state collection and receiver registration
            // below still run, and onDestroy later unregisters the receiver.
            finish()
        }

        // Must come before collectViewModel's first state is handled, and it shows the menu
        // fragment through switchFragment.
        init()
        collectViewModel()

        // init network receiver
        registerReceiver(
            networkConnectionReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // A static listener field points at this activity; onDestroy clears it so the receiver
        // stops calling into a destroyed instance.
        NetworkConnectionReceiver.connectivityReceiverListener = this
    }

    /**
     * Only FragmentMenu is treated as the main screen by the base class.
     */
    override fun isMainScreen(fragment: Fragment): Boolean = fragment is FragmentMenu

    var analyticsParams: HashMap<String, String>? = null

    fun setFragmentBundle(fragmentBundle: Bundle?) {
        // Read by the next switchFragment into whichever fragment takes arguments; it is not
        // cleared afterwards, so later switches pass the same bundle.
        mFragmentBundle = fragmentBundle
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so an image path stored by other code opens the editor as soon as
        // the activity returns to the foreground.
        setImageToBundle()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the install check before the connectivity listener and receiver are torn down.
        InstallChecker.stopCheck()

        NetworkConnectionReceiver.connectivityReceiverListener = null
        unregisterReceiver(networkConnectionReceiver)
        dismissNetworkConnectionDialog()
    }

    fun setImageToBundle() {

        // Throws NullPointerException if no path is stored.
        val imagePath: String = SharedUtils.get(EnumString.IMAGE_PATH)!!
        // Takes the text after the last slash, e.g. "/sdcard/skins/steve.png" gives "steve.png";
        // with no slash, lastIndexOf returns -1 and the whole string is kept.
        val imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1)
        val imageFile = File(imagePath)

        if (imageFile.exists() && !imageFile.isDirectory) {
            val bitmap = TextureUtils.getSavedSkin(imagePath)
            // Clears the stored path right after reading it, so the next onResume does not reopen
            // the same image.
            SharedUtils.set(EnumString.IMAGE_PATH, "")

            val bundle = Bundle()

            if (imagePath.isEmpty())
                bundle.putBoolean("wasSavedToDb", true)
            else
                bundle.putBoolean("wasSavedToDb", false)

            bundle.putParcelable("image", bitmap)
            bundle.putString("imageName", imageName)

            // The bundle reaches FragmentRedactor through mFragmentBundle in the switch below.
            setFragmentBundle(bundle)

            switchFragment(EnumFragment.REDACTOR_FRAGMENT)
        }
    }

    /**
     * Set by the first switchFragment; onBackPressed before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentFragment: FragmentBase
    /**
     * Holds the catalog list fragment while its detail screen is shown, so the list can be reused
     * on return.
     */
    private lateinit var mPreviousFragment: FragmentBase

    private var mToolbar: MaterialToolbar? = null

    private var mDrawer: DrawerLayout? = null
    private lateinit var mToggle: ActionBarDrawerToggle

    private var mResetLayout: LinearLayout? = null
    private var mExportLayout: LinearLayout? = null
    private var mSaveLayout: LinearLayout? = null
    private var mShareLayout: LinearLayout? = null

    private var mFragmentBundle: Bundle? = null

    private fun init() {

        // The casts throw if the layout lacks these views; the four action layouts are looked up
        // inside the toolbar.
        mToolbar = findViewById<View>(R.id.toolbar) as MaterialToolbar
        setSupportActionBar(mToolbar)

        val layoutToolbar: View = mToolbar!!
        mResetLayout = layoutToolbar.findViewById<View>(R.id.reset_layout) as LinearLayout
        mExportLayout = layoutToolbar.findViewById<View>(R.id.export_layout) as LinearLayout
        mSaveLayout = layoutToolbar.findViewById<View>(R.id.save_layout) as LinearLayout
        mShareLayout = layoutToolbar.findViewById<View>(R.id.share_layout) as LinearLayout

        mDrawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        setUpDrawer(mDrawer)

        showStartFragment()
    }

    private fun collectViewModel() {
        // Collection lives as long as lifecycleScope, i.e. until the activity is destroyed;
        // Pending changes nothing.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is MainState.Pending -> Unit
                    is MainState.Initialize -> {
                        // hasSub is stored before the banner call; state.isBannerVisible is passed
                        // as is, without the hasSub check that setBannerAdsVisibility applies.
                        hasSub = state.hasSub
                        setupBannerAdsVisibility(state.isBannerVisible)
                    }
                }
            }
        }
    }

    private fun showStartFragment() {
        switchFragment(EnumFragment.MENU_FRAGMENT)
    }

    fun provideGoogleMobileAdsConsentManager() = skin.editor.minecraft.ads.GoogleMobileAdsConsentManager.getInstance(this)
    /**
     * Closing the splash shows the menu by replacing the current fragment.
     */
    fun closeSplashFragment() = showStartFragment()

    fun getIsSubscribed(): Boolean {
        return hasSub
    }
    val isSubscribed get() = hasSub

    /**
     * Builds the target fragment, sets the title, commits or pops the transaction, then sets
     * drawer lock, toolbar and action-layout visibility for the new screen; each branch sets
     * canShowAppOpenAds to true.
     */
    fun switchFragment(fragmentEnum: EnumFragment) {
        var isDrawerToggleEnabled = false
        var isPreviousFragmentPopped = false
        when (fragmentEnum) {
            EnumFragment.MENU_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = false
                mCurrentFragment = FragmentMenu()
            }

            EnumFragment.REDACTOR_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = true
                mCurrentFragment = FragmentRedactor().also {
                    it.arguments = mFragmentBundle
                }
            }

            EnumFragment.SAVED_SKINS_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = true
                mCurrentFragment = FragmentSavedSkins()
            }

            EnumFragment.TEMPLATES_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = true
                mCurrentFragment = FragmentTemplates()
            }

            EnumFragment.SKIN_DETAILS_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = true
                mCurrentFragment = FragmentSkinDetail().also {
                    it.arguments = mFragmentBundle
                }
            }

            EnumFragment.SKIN_PREVIEW_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = true
                mCurrentFragment = FragmentSkinPreview().also {
                    it.arguments = mFragmentBundle
                }
            }

            EnumFragment.VIEW_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = true
                mCurrentFragment = FragmentView().also {
                    it.arguments = mFragmentBundle
                }
            }

            EnumFragment.SKINS_CATALOG_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = true
                // Going from detail back to the catalog reuses the saved list: catalog, then
                // detail (previous = catalog, pushed), then catalog gives true, and popBackStack
                // restores the list. From any other screen a new SkinsCatalogFragment is made.
                isPreviousFragmentPopped = mCurrentFragment is SkinsCatalogDetailFragment
                mCurrentFragment =
                    if (isPreviousFragmentPopped) mPreviousFragment else SkinsCatalogFragment()
            }

            EnumFragment.SKINS_CATALOG_DETAIL_FRAGMENT -> {
                adsManager.canShowAppOpenAds = true
                isDrawerToggleEnabled = true

                mPreviousFragment = mCurrentFragment
                // Requires mFragmentBundle to be set first; a null bundle throws here.
                mCurrentFragment = SkinsCatalogDetailFragment.newInstance(mFragmentBundle!!)
            }
        }

        setToolbarTitle(fragmentEnum)

        val fragmentManager = supportFragmentManager
        if (isPreviousFragmentPopped)
            fragmentManager.popBackStack()
        else {
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Only the detail transaction joins the back stack, which is what the popBackStack
            // above undoes.
            if (fragmentEnum == EnumFragment.SKINS_CATALOG_DETAIL_FRAGMENT) {
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.replace(R.id.frame_fragment_layout, mCurrentFragment)
            } else
                fragmentTransaction.replace(R.id.frame_fragment_layout, mCurrentFragment)
            // Allows committing after state is saved, at the cost of the change being lost if the
            // activity is later restored.
            fragmentTransaction.commitAllowingStateLoss()
        }

        // Reached only for the menu: toolbar hidden, drawer locked closed, and a null indicator
        // falls back to the theme default.
        if (!isDrawerToggleEnabled) {
            if (mCurrentFragment is FragmentMenu)
                setToolbarVisibility(false)
            mDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            mToggle.setHomeAsUpIndicator(null)
        } else {
            mDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // The editor hides the toolbar and shows reset, export and save but not share; other
            // screens show the toolbar and hide all four.
            if (mCurrentFragment is FragmentRedactor) {
                setToolbarVisibility(false)
                mResetLayout!!.visibility = View.VISIBLE
                mExportLayout!!.visibility = View.VISIBLE
                mSaveLayout!!.visibility = View.VISIBLE
                mShareLayout!!.visibility = View.GONE
            } else {
                setToolbarVisibility(true)
                invalidateOptionsMenu()
                mResetLayout!!.visibility = View.GONE
                mExportLayout!!.visibility = View.GONE
                mSaveLayout!!.visibility = View.GONE
                mShareLayout!!.visibility = View.GONE
            }
            if (mCurrentFragment is SkinsCatalogDetailFragment)
                mToolbar!!.setTitleCentered(true)
            else
                mToolbar!!.setTitleCentered(false)
            // The back arrow is set as the indicator for every non-menu screen.
            mToggle.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back))
        }

        // Disables the drawer indicator on every switch, so the toolbar shows the up indicator set
        // above rather than the drawer icon.
        setNavigationButtonAndTitle(false, fragmentEnum)
    }

    override fun onBackPressed() {
        val drawer = mDrawer
        // An open drawer is closed first; otherwise the current fragment handles back. super is
        // not called, and nothing happens if mDrawer is null.
        if (drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
                return
            }
            mCurrentFragment.onBackPressed()
        }
    }

    fun setToolbarVisibility(isVisible: Boolean) {
        if (isVisible)
            mToolbar?.visibility = View.VISIBLE
        else
            mToolbar?.visibility = View.GONE
    }

    fun setToolbarTitle(fragmentEnum: EnumFragment) {
        // The title comes from the string resource that each enum value carries.
        mToolbar?.title = resources.getString(fragmentEnum.fragmentTitleId)
    }

    fun setToolbarTitle(title: String?) {
        mToolbar?.title = title
    }

    private fun setNavigationButtonAndTitle(homeAsUp: Boolean, fragmentEnum: EnumFragment) {
        mToggle.isDrawerIndicatorEnabled = homeAsUp
        setToolbarTitle(fragmentEnum)
    }

    private fun setUpDrawer(drawer: DrawerLayout?) {
        // Returning here leaves mToggle uninitialised, and any later switchFragment would then
        // throw.
        if (drawer == null || mToolbar == null)
            return

        mToggle = ActionBarDrawerToggle(
            this,
            drawer,
            mToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        mToggle.syncState()
        mToggle.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back))
        mToggle.isDrawerIndicatorEnabled = true
        // With the drawer indicator disabled, the toolbar's navigation button acts as back.
        mToggle.setToolbarNavigationClickListener { onBackPressed() }
        drawer.addDrawerListener(mToggle)
    }

    private fun setParams() {
        // All five values come from string resources, so they are fixed for a given build.
        analyticsParams = HashMap()
        analyticsParams!!.put("aff", getString(R.string.aff_id))
        analyticsParams!!.put("pub", getString(R.string.pub_id))
        analyticsParams!!.put("app", getString(R.string.app_id))
        analyticsParams!!.put("market", getString(R.string.market))
        analyticsParams!!.put("created_date", getString(R.string.created_date))
    }

    // schedules the local push for 12:00 on the next day, or cancels it when the config turns it off
    private fun restartNotify() {
        // Sets today's date to 12:00 while keeping the current seconds; adding 86,400,000 ms gives
        // 12:00 on the next day, e.g. a call at 09:30 schedules the next day's noon.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = 12
        calendar[Calendar.MINUTE] = 0
        val alarm = this.getSystemService(ALARM_SERVICE) as AlarmManager
        // Request code 0 and the same intent give the same PendingIntent each time, so set
        // replaces an earlier alarm and cancel removes it.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, ReceiverPushNotification::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A missing config is treated as local push enabled.
        if (NewApiService.appConfig == null) {
            Log.d("alarm:", "config - null")
            Log.d("alarm:", "alarm - start")
            alarm.set(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis + 1000 * 60 * 60 * 24, pendingIntent
            )
        } else {
            val localPush = NewApiService.appConfig?.push?.local
            // localPush is a nullable Boolean; null counts as off and cancels the alarm.
            if (localPush != null && localPush) {
                Log.d("alarm:", "alarm - start")
                alarm.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis + 1000 * 60 * 60 * 24, pendingIntent
                )
            } else {
                Log.d("alarm:", "alarm - cancel")
                alarm.cancel(pendingIntent)
            }
        }
    }

    private fun isPackageInstalled(packagename: String) {
        val pm = packageManager
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = pm.getPackageInfo(packagename, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (packageInfo != null) {
            SharedUtils.setModsInstall(true)
        }
    }

    private fun checkPermission(): Boolean {
        // Below API 33 notifications need no runtime permission; otherwise the user's answer
        // arrives later through the activity's permission callback.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1234
            )
            false
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        this.isConnected = isConnected
        // On reconnect, the pending action dismisses the dialog and, if the config is still
        // missing, asks the view model to prepare the ads config.
        if (isConnected) {
            networkConnectionAction?.invoke()
        } else if (!hasSub) {
            // Dismissing also clears networkConnectionAction, so the new action must be assigned
            // after this call.
            dismissNetworkConnectionDialog()
            networkConnectionAction = {
                dismissNetworkConnectionDialog()
                if (NewApiService.appConfig == null) {
                    viewModel.prepareAdsConfig()
                }
            }
            showInternetConnectionErrorDialog()
        }
    }

    private fun showInternetConnectionErrorDialog() {
        networkConnectionDialog = InternetConnectionErrorDialog(onDialogShowedCallback = {}) {
            // The retry button re-checks the network: if online, it runs the pending action; if
            // offline, it opens a fresh dialog.
            when (hasInternetConnection(this)) {
                true -> {
                    networkConnectionAction?.invoke()
                }

                false -> {
                    showInternetConnectionErrorDialog()
                }
            }
        }
        networkConnectionDialog?.show(this)
    }

    private fun dismissNetworkConnectionDialog() {
        networkConnectionDialog?.dismiss()
        // Clearing the action makes it a one-shot step: once run, it dismisses itself and cannot
        // fire again.
        networkConnectionAction = null
        networkConnectionDialog = null
    }

    override fun showSomeOtherDialog() {
        DiscordPromoDialog.showDialog(this, from = DiscordPromoDialog.From.PROMO)
        // Ends the base class's main-screen dialog chain after showing the promo.
        finishMainScreenDialogEventChain()
    }

    override fun checkNeedToShowSomeOtherDialog(): Boolean {
        val discordClicked = SharedUtils.get(EnumBoolean.DISCORD_CLICKED)
        if (discordClicked) {
            return false
        }
        // True on opens 4, 7, 10 and so on; open 1 is excluded because Kotlin's (1 - 4) % 3 is -3
        // % 3 = 0, which would otherwise match.
        return appOpenCount != 1 && (appOpenCount - 4) % 3 == 0
    }

    private fun setupBannerAdsVisibility(isBannerVisible: Boolean) {
        val bannerContainer = binding.activityContentLayout.bannerContainer
        // The banner shows only when both the request and adsManager.canShowAnyAds allow it;
        // otherwise it is hidden and destroyed, which resets both flags so a later call creates a
        // new one.
        if (isBannerVisible && adsManager.canShowAnyAds) {
            if (!bannerCreated)
                createAdsBanner()
            bannerContainer.visibility = if (bannerLoaded) View.VISIBLE else View.GONE
        } else {
            bannerContainer.visibility = View.GONE
            destroyAdsBanner()
        }
    }

    private fun createAdsBanner() {
        with(adsManager) {
            createBanner(binding.activityContentLayout.bannerContainer)
            // Set before loading finishes, so repeat calls while an ad loads do not create a
            // second banner.
            bannerCreated = true
            loadAds {
                bannerLoaded = true
                // Re-runs the visibility check now that bannerLoaded is true, which makes the
                // container visible if ads are still allowed.
                setupBannerAdsVisibility(true)
            }
        }
    }

    private fun destroyAdsBanner() {
        adsManager.destroyBanner()
        bannerCreated = false
        bannerLoaded = false
    }
}
