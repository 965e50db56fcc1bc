/*
 * Runs the main menu screen, where the user opens the skin editor, their saved skins, the catalog,
 * templates or a random downloaded skin, and where banner and interstitial ads and the premium
 * button are handled. initView binds every button to onClick, and onResume and the one-shot layout
 * listeners measure a button so banner ads show only if there is room below the menu. A new skin
 * reaches the editor by a Bundle set with setFragmentBundle, then a switch to REDACTOR_FRAGMENT,
 * mostly after the consent and interstitial step. The random-skin chain goes loadData, checkLink,
 * onTaskComplete, loadData(url) once per category, makeSkinUrlsList, then getRandomSkin, with
 * callBackCount and skinUrlsList as shared state.
 */
package skin.editor.minecraft.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.androidquery.AQuery
import com.androidquery.callback.AjaxCallback
import com.androidquery.callback.AjaxStatus

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Random

import javax.inject.Inject

import org.json.JSONArray

import skin.editor.minecraft.R
import skin.editor.minecraft.common.ads.IronSourceAdsManager
import skin.editor.minecraft.app.main.presentation.core.dialog.DiscordPromoDialog
import skin.editor.minecraft.app.main.presentation.core.dialog.ImportSkinDialog
import skin.editor.minecraft.app.main.presentation.core.dialog.ImportSkinDialog.ImportType.FROM_GALLERY
import skin.editor.minecraft.app.main.presentation.core.dialog.ImportSkinDialog.ImportType.STEVE_SKIN
import skin.editor.minecraft.common.extensions.getMetricEventAppLaunchValue
import skin.editor.minecraft.common.metrics.AdsInterstitialMetricPlacement
import skin.editor.minecraft.common.metrics.AppSubscriptionMetricPlacement
import skin.editor.minecraft.common.subscription.presentation.SubscriptionActivity
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.utils.isAtLeastSdk21
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.databases.tables.SavedSkins
import skin.editor.minecraft.dialogs.crosspromo.CrossPromoService
import skin.editor.minecraft.enums.EnumFragment
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger
import skin.editor.minecraft.enums.sharedpreferences.EnumString
import skin.editor.minecraft.helpers.DownloadHelper
import skin.editor.minecraft.helpers.URLChecker
import skin.editor.minecraft.interfaces.ITaskComplete
import skin.editor.minecraft.interfaces.PartConstants
import skin.editor.minecraft.models.ModelSkinCategory
import skin.editor.minecraft.models.ModelSkinCurrentCategory
import skin.editor.minecraft.utils.FileWriter
import skin.editor.minecraft.utils.JsonParser
import skin.editor.minecraft.utils.NewApiService
import skin.editor.minecraft.utils.SharedUtils
import skin.editor.minecraft.utils.TextureUtils
import skin.editor.minecraft.utils.UtilsDialog
import skin.editor.minecraft.utils.UtilsDialogObsolete
import skin.editor.minecraft.utils.getScreenHeight
import skin.editor.minecraft.utils.ServerUrl

@AndroidEntryPoint(FragmentBase::class)
class FragmentMenu : Hilt_FragmentMenu(), PartConstants, ITaskComplete {
    /**
     * Shows how many rows the saved-skins table held when initView last ran.
     */
    private lateinit var mSkinsCount: TextView
    /**
     * Stays null when the saved-skins DAO gives no list; the count then shows "0".
     */
    private var mSavedSkinsList: List<SavedSkins>? = null
    /**
     * Window Y of the My Skins button plus its measured height, i.e. its bottom edge, set by
     * mySkinsObserver.
     */
    private var heightButtonMySkinPlusCoordinate: Int = 0
    /**
     * Bottom edge of the install-mods button, set the same way by installModsListener.
     */
    private var heightButtonInstallModsPlusCoordinate: Int = 0

    private lateinit var buttonMySkin: ConstraintLayout
    private lateinit var buttonInstallMods: Button
    private lateinit var buttonMoreApps: TextView
    private lateinit var buttonPremium: ImageButton

    @Inject
    lateinit var _adsManager: AdsManager
    /**
     * Casts the injected manager on every access, so the bound AdsManager must be an
     * IronSourceAdsManager or each ad call throws ClassCastException.
     */
    private val adsManager get() = _adsManager as IronSourceAdsManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var utilsDialog: UtilsDialog

    companion object {
        /**
         * Request code for the legacy picker started from btn_choose_skin; onActivityResult
         * handles only this code.
         */
        private const val REQUEST_PNG_FILE = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so initView must run right after to bind views into
        // mCurrentView before it is returned.
        mCurrentView = inflater.inflate(R.layout.menu_fragment, null)

        initView()

        return mCurrentView
    }

    override fun initView() {
        // Sets the background first, from the index stored in preferences.
        setBg()
        val daoSavedSkins = DatabaseHelper.savedSkinsDao()
        // Read once per view creation; the count label does not refresh on onResume.
        mSavedSkinsList = daoSavedSkins.savedSkinsModels
        val daoPalette = DatabaseHelper.palettesDao()
        val paletteList = daoPalette.palettesModels
        // Patterns are parsed only when the palette table is null or empty, so the first launch
        // seeds it and later launches skip the parse.
        if (paletteList == null || paletteList.isEmpty()) {
            JsonParser.parsePatterns(mMainActivity)
        }

        // Кнопка "Каталог скинов" видима только для Android 5.0 и выше
        mCurrentView.findViewById<View>(R.id.btn_catalog_of_skins).visibility = if (isAtLeastSdk21()) View.VISIBLE else View.GONE
        mCurrentView.findViewById<View>(R.id.btn_catalog_of_skins).setOnClickListener(this)
        mCurrentView.findViewById<View>(R.id.btn_choose_skin).setOnClickListener(this)
        mCurrentView.findViewById<View>(R.id.btn_steve_skin).setOnClickListener(this)
        mCurrentView.findViewById<View>(R.id.btn_create_skin).setOnClickListener(this)
        mCurrentView.findViewById<View>(R.id.btn_templates_skin).setOnClickListener(this)
        mCurrentView.findViewById<View>(R.id.btn_import_skin).setOnClickListener(this)
        buttonMySkin = mCurrentView.findViewById(R.id.btn_my_skins)
        buttonMySkin.setOnClickListener(this)
        mCurrentView.findViewById<View>(R.id.btn_random_skin).setOnClickListener(this)
        buttonInstallMods = mCurrentView.findViewById(R.id.button_install_mods)
        buttonInstallMods.setOnClickListener(this)
        mCurrentView.findViewById<View>(R.id.btn_discord).setOnClickListener(this)
        buttonPremium = mCurrentView.findViewById(R.id.btn_premium)
        buttonPremium.setOnClickListener(this)
        // Hidden for subscribers and below SDK 21; the premium callback in onClick also hides it
        // later.
        buttonPremium.visibility = if (mMainActivity.isSubscribed || !isAtLeastSdk21()) View.GONE else View.VISIBLE

        mSkinsCount = mCurrentView.findViewById(R.id.my_skins_count)
        buttonMoreApps = mCurrentView.findViewById(R.id.more_apps)
        // Needs buttonInstallMods, buttonMoreApps and buttonMySkin assigned above, so it must stay
        // after those lookups.
        disableBannerAds()

        // Hides the icon only when the config explicitly says false; a missing config or missing
        // field keeps the icon visible.
        val isShouldHideDiscordIcon = NewApiService.appConfig?.discord?.main_screen == false
        if (isShouldHideDiscordIcon) {
            mCurrentView.findViewById<View>(R.id.btn_discord).visibility = View.GONE
        }

        if (mSavedSkinsList != null) {
            mSkinsCount.text = "" + mSavedSkinsList!!.size
        } else {
            mSkinsCount.text = "0"
        }
    }

    private fun setBg() {
        // Must be a valid index into PartConstants.BACKGROUNDS, or the array lookup throws.
        val i =
            SharedUtils.get(EnumInteger.CURRRENT_BACKGROUND)
        mCurrentView.findViewById<View>(R.id.background).background =
            ContextCompat.getDrawable(requireContext(), PartConstants.BACKGROUNDS[i])
    }

    private fun disableBannerAds() {
        // When mods are installed the mods and more-apps entries go away, so the My Skins button
        // becomes the one whose position decides the banner; otherwise the install-mods button is
        // measured.
        if (SharedUtils.getModsInstall()) {
            buttonInstallMods.visibility = View.GONE
            buttonMoreApps.visibility = View.GONE
            // Each listener removes itself after its first layout pass, so adding it again from
            // onResume measures once per resume.
            buttonMySkin.viewTreeObserver.addOnGlobalLayoutListener(mySkinsObserver)
        } else {
            buttonInstallMods.viewTreeObserver.addOnGlobalLayoutListener(installModsListener)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("Gotcha", "onResume()")
        // Runs again on every resume so a background changed elsewhere and the mods-install state
        // are picked up on return.
        setBg()
        disableBannerAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters both listeners in case the view is torn down before their first layout pass
        // ran.
        buttonInstallMods.viewTreeObserver.removeOnGlobalLayoutListener(installModsListener)
        buttonMySkin.viewTreeObserver.removeOnGlobalLayoutListener(mySkinsObserver)
        Log.d("Gotcha", "onDestroyView()")
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each branch sends a "screen/main" click metric before acting, except templates and
            // random skin.
            R.id.btn_catalog_of_skins -> {
                sendItemClickMetric("catalog_skins")
                switchFragment(EnumFragment.SKINS_CATALOG_FRAGMENT)
            }
            R.id.btn_my_skins -> {
                sendItemClickMetric("my_skin")
                switchFragment(EnumFragment.SAVED_SKINS_FRAGMENT)
            }
            R.id.btn_choose_skin -> {
                sendItemClickMetric("choose_skin")
                // The picker opens only from the confirmation callback of the load-skin dialog;
                // its result comes back through onActivityResult.
                UtilsDialogObsolete.showLoadSkin(mMainActivity) { _: DialogInterface, _: Int ->
                    val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
                    photoPickerIntent.type = "image/png"
                    startActivityForResult(photoPickerIntent, REQUEST_PNG_FILE)
                    sendEvent("screen", "choose_skin", "upload")
                }
            }
            R.id.btn_steve_skin -> {
                sendItemClickMetric("steve_skin")
                val bundle = Bundle()
                // The editor gets the default Steve texture; wasSavedToDb is set true in all of
                // this fragment's editor bundles.
                bundle.putParcelable("image", TextureUtils.getSteveSkin(mMainActivity.resources))
                bundle.putBoolean("wasSavedToDb", true)
                mMainActivity.setFragmentBundle(bundle)
                switchFragmentWithShowInterstitialAd(AdsInterstitialMetricPlacement.MAIN_CREATE_SKIN)
            }
            R.id.btn_create_skin -> {
                sendItemClickMetric("create_skin")
                val bundle2 = Bundle()
                // A null image is passed for a blank new skin.
                bundle2.putParcelable("image", null)
                bundle2.putBoolean("wasSavedToDb", true)
                mMainActivity.setFragmentBundle(bundle2)
                switchFragmentWithShowInterstitialAd(AdsInterstitialMetricPlacement.MAIN_CREATE_SKIN)
            }
            R.id.btn_templates_skin -> {
                switchFragment(EnumFragment.TEMPLATES_FRAGMENT)
            }
            R.id.btn_import_skin -> {
                sendItemClickMetric("import_skin")
                ImportSkinDialog(
                    {
                    },
                    { importType ->
                        when (importType) {
                            FROM_GALLERY -> {
                                // Any failure to launch the picker is swallowed, so no event is
                                // sent and nothing is shown.
                                try {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_GET_CONTENT
                                    intent.type = "image/png"
                                    // Unlike btn_choose_skin, this path uses resultLauncher, and
                                    // its result goes through handleBitmapFromGallery and the
                                    // interstitial step.
                                    resultLauncher.launch(intent)
                                    sendEvent(
                                        "screen",
                                        "import_skin",
                                        "download",
                                        "my_skin_from_the_gallery"
                                    )
                                } catch (e: Exception) {

                                }
                            }
                            STEVE_SKIN -> {
                                val bundle = Bundle()
                                bundle.putParcelable(
                                    "image",
                                    TextureUtils.getSteveSkin(mMainActivity.resources)
                                )
                                bundle.putBoolean("wasSavedToDb", true)
                                mMainActivity.setFragmentBundle(bundle)
                                switchFragmentWithShowInterstitialAd(AdsInterstitialMetricPlacement.MAIN_CREATE_SKIN)
                                sendEvent(
                                    "screen",
                                    "import_skin",
                                    "download",
                                    "stevs_skin"
                                )
                            }
                        }
                    }
                ).show(activity ?: return)
            }
            R.id.btn_discord -> {
                // Deferred until the fragment is resumed, and the activity is re-checked then, so
                // the dialog is not shown on a detached fragment.
                lifecycleScope.launchWhenResumed {
                    sendItemClickMetric("icon_discord")
                    DiscordPromoDialog.showDialog(
                        activity ?: return@launchWhenResumed,
                        DiscordPromoDialog.From.MAIN_SCREEN_ICON
                    )
                }
            }
            R.id.btn_random_skin -> {
                chooseRandomSkin()
            }
            R.id.button_install_mods -> {
                sendItemClickMetric("install_mods")
                try {
                    // Uses the button URL of the first preloaded offer tagged MINECRAFT_MODS; if
                    // there is no such offer or URL, the fixed store link is used.
                    val url: String = CrossPromoService.getPreloadedNativeOffers()
                        ?.firstOrNull { it.nativeCrossPromo == CrossPromoService.NativeCrossPromo.MINECRAFT_MODS }
                        ?.offer?.buttonUrl
                        ?: "market://details?id=minecrafts.skins.mods"
                    // Exceptions, such as ActivityNotFoundException when nothing can open the URI,
                    // are swallowed.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (e: Exception) {
                }
            }
            R.id.btn_premium -> {
                sendItemClickMetric("icon_premium")
                subscriptionManager.startSubscriptionActivity(
                    activity ?: return,
                    SubscriptionActivity::class.java,
                    AppSubscriptionMetricPlacement.ICON_PREMIUM.value
                ) {
                    // Callback given to the subscription manager; it hides the premium button.
                    buttonPremium.visibility = View.GONE
                }
            }
        }
    }

    private fun chooseRandomSkin() {
        // Starts the multi-step fetch whose last step downloads a random skin.
        loadData()
    }

    private fun loadData() {
        // First step of the random-skin chain: fetches the category index as a JSONArray.
        AQuery(mMainActivity).ajax(
            ServerUrl.of("http://www.skin-host.example:1628/skinapp/api/skins/index"),
            JSONArray::class.java,
            object : AjaxCallback<JSONArray>() {
                override fun callback(url: String, jsonCollection: JSONArray?, status: AjaxStatus) {
                    // The parsed list, possibly from a null array, is passed to checkLink whatever
                    // the status.
                    super.callback(url, jsonCollection, status)
                    val modelSkinCategoryList = JsonParser.parserJsonSkinCategory(jsonCollection)
                    checkLink(modelSkinCategoryList)
                }
            })
    }

    /**
     * Measures the My Skins button once after layout and turns banners on only if its bottom edge
     * leaves more than 100 of screen height free below it.
     */
    private val mySkinsObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so it runs only once per registration, even though the visibility call
            // below may cause another layout.
            buttonMySkin.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val location = IntArray(2)
            buttonMySkin.getLocationInWindow(location)
            val coordinateY = location[1].toFloat()
            val currentHeight = buttonMySkin.measuredHeight
            // Example: button at y=1500 with height 200 gives 1700; with a screen height of 1920,
            // 1820 > 1700, so banners are turned on.
            heightButtonMySkinPlusCoordinate = (coordinateY + currentHeight).toInt()
            // Skipped when the fragment is no longer attached.
            context?.let { ctx ->
                setBannerAdsVisibility(ctx.getScreenHeight() - 100 > heightButtonMySkinPlusCoordinate)
                Log.d("sizeee", "buttonMySkins - y: $coordinateY , y + height: ${coordinateY + currentHeight}, heightButtonMySkins: $currentHeight")
            }
        }
    }

    /**
     * Same measurement as mySkinsObserver, applied to the install-mods button when mods are not
     * installed.
     */
    private val installModsListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            buttonInstallMods.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val location = IntArray(2)
            buttonInstallMods.getLocationInWindow(location)
            val coordinateY = location[1].toFloat()
            val currentHeight = buttonInstallMods.measuredHeight
            heightButtonInstallModsPlusCoordinate = (coordinateY + currentHeight).toInt()
            context?.let { ctx ->
                setBannerAdsVisibility(ctx.getScreenHeight() - 100 > heightButtonInstallModsPlusCoordinate)
                Log.d("sizeee", "buttonInstallMods - y: $coordinateY , y + height: $heightButtonInstallModsPlusCoordinate, heightButtonInstallMods: $currentHeight")
            }
        }
    }

    /**
     * Number of category responses still awaited; set in onTaskComplete and counted down in
     * makeSkinUrlsList.
     */
    private var callBackCount = 0

    /**
     * Collects skin file URLs from every category response; getRandomSkin picks from it once all
     * responses are in.
     */
    private val skinUrlsList: MutableList<String> = mutableListOf()

    private fun checkLink(skinCategoryList: List<ModelSkinCategory>) {
        // The fragment is passed as URLChecker's ITaskComplete; onTaskComplete receives a category
        // list and continues the chain.
        URLChecker(skinCategoryList, this).execute()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is the value of Activity.RESULT_OK; any other result or request code is ignored
        // without a message.
        if (requestCode == REQUEST_PNG_FILE && resultCode == -1) {
            val selectedImage = data!!.data
            var imageStream: InputStream? = null
            try {
                imageStream = mMainActivity.contentResolver.openInputStream(selectedImage!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            if (imageStream != null) {
                val skinBitmap = BitmapFactory.decodeStream(imageStream)
                // Only a decoded 64x64 image is accepted; a failed decode or any other size, such
                // as 64x32, shows the upload error toast.
                if (skinBitmap != null && skinBitmap.width == 64 && skinBitmap.height == 64) {
                    val bundle = Bundle()
                    bundle.putParcelable("image", skinBitmap)
                    bundle.putBoolean("wasSavedToDb", true)
                    mMainActivity.setFragmentBundle(bundle)
                    // This legacy path goes straight to the editor with no interstitial, unlike
                    // the gallery import path.
                    switchFragment(EnumFragment.REDACTOR_FRAGMENT)
                } else {
                    Toast.makeText(
                        mMainActivity,
                        R.string.t_cant_upload_image,
                        Toast.LENGTH_LONG
                    ).show()
                }
                // The stream is closed whether or not the image was accepted.
                try {
                    imageStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onTaskComplete(modelSkinCategoryList: List<ModelSkinCategory>) {
        // Gathers the category JSON URLs to fetch: free ones (cost 0) always, priced ones only
        // when skinCategoryLockDao has an entry for their id.
        var skinCategiesTmpJsonUrls: MutableList<String> = mutableListOf()
        for (i in modelSkinCategoryList.indices) {
            if (modelSkinCategoryList[i].cost == 0) {
                skinCategiesTmpJsonUrls.add(modelSkinCategoryList[i].tmpJsonUrl)
                continue
            }
            val daoSkinCategoryLock = DatabaseHelper.skinCategoryLockDao()
            val skinCategoryLock = daoSkinCategoryLock.getByIdJson(modelSkinCategoryList[i].id)
            if (skinCategoryLock != null) {
                skinCategiesTmpJsonUrls.add(modelSkinCategoryList[i].tmpJsonUrl)
            }
        }
        // With no eligible category nothing is fetched and no random skin is chosen.
        if (skinCategiesTmpJsonUrls.size > 0) {
            // Set before any request starts, so each response counts down from the full total.
            callBackCount = skinCategiesTmpJsonUrls.size
            for (url in skinCategiesTmpJsonUrls) {
                // Called without extra params, so generateQuery returns the URL unchanged.
                loadData(generateQuery(false, url))
            }
        }
    }

    /**
     * Создание запроса из url и параметров
     *
     * @param url          основной url
     * @param params       список параметров
     * @return запрос в виде строки
     */
    fun generateQuery(withoutParams: Boolean, url: String?, vararg params: String): String? {
        // Starts as true when the URL has no query yet; once one param is appended it turns false
        // so later params are joined with "&".
        var withoutParams = withoutParams
        var url = url
        if (params.isNotEmpty()) {
            for (i in params.indices) {
                // Empty params are skipped. Example: withoutParams true, url "a/b", params "x=1",
                // "", "y=2" gives "a/b?x=1&y=2"; with withoutParams false, url "a/b" and "x=1"
                // gives "a/b&x=1".
                if (params[i] != "") {
                    url = if (withoutParams) {
                        url + "?"
                    } else {
                        "$url&"
                    }
                    withoutParams = false
                    url += params[i]
                }
            }
        }
        // A null url with params gives text that starts with "null", since the concatenation turns
        // null into "null".
        return url
    }

    private fun loadData(strUrl: String?) {
        AQuery(mMainActivity).ajax(
            strUrl,
            JSONArray::class.java,
            object : AjaxCallback<JSONArray>() {
                override fun callback(urlCollection: String, jsonCollection: JSONArray?, status: AjaxStatus) {
                    // The category detail list is passed on whatever the status; a failed response
                    // still counts down callBackCount.
                    val categoryDetailList = JsonParser.parserSkinCurrentCategory(jsonCollection)
                    makeSkinUrlsList(categoryDetailList)
                }
            })
    }

    private fun makeSkinUrlsList(skinCategoryDetailList: List<ModelSkinCurrentCategory>) {
        // Counted down first, so the response that brings it to zero triggers the pick after its
        // URLs are added.
        callBackCount--
        for (categoryDetailModel in skinCategoryDetailList) {
            skinUrlsList.add(categoryDetailModel.fileUrl)
        }
        // Example: three categories set the count to 3, and only the third response calls
        // getRandomSkin with all URLs gathered.
        if (callBackCount == 0) {
            //Выбираем рандомный скин и скачиваем
            getRandomSkin(skinUrlsList)
        }
    }

    private fun getRandomSkin(skinUrlsList: List<String>) {
        if (skinUrlsList.isNotEmpty()) {
            val random = Random()
            // Picks uniformly among all gathered URLs; an empty list leaves this method doing
            // nothing.
            val index = random.nextInt(skinUrlsList.size)
            val resultUrl = skinUrlsList[index]
            val indexName = resultUrl.lastIndexOf("/")
            // The file name is the text after the last "/": ".../files/abc.png" gives "abc.png",
            // and a URL with no "/" is used whole.
            val nameSkin = resultUrl.substring(indexName + 1, resultUrl.length)
            val parsedImage = Uri.parse(resultUrl)

            val path = FileWriter.getFileDir(requireContext()).toString() + File.separator + "SkinEditor"
            val path2 = File(path).absolutePath
            val folder = File(path2)

            // Проверка на наличие папки, а если её нет - создаем.
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // The path is stored in preferences before the download starts, so it points at the
            // target file even before it exists.
            SharedUtils.set(EnumString.IMAGE_PATH, path2 + '/' + nameSkin)
            val dstPath = path2 + File.separator + nameSkin
            // The download helper gets the full destination path and the activity.
            DownloadHelper.downloadAndOpen(resultUrl, dstPath, mMainActivity)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which AndroidX requires; a cancelled pick shows the error toast.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A successful result with no data URI does nothing.
                result.data?.data?.let { uri ->
                    handleBitmapFromGallery(uri)
                }
            } else {
                Toast.makeText(mMainActivity, R.string.t_cant_upload_image, Toast.LENGTH_LONG).show()
            }
        }

    private fun handleBitmapFromGallery(uri: Uri) {
        val imageStream: InputStream? = try {
            mMainActivity.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }

        if (imageStream != null) {
            // decodeStream may return null; the width read below then throws, and the catch shows
            // the same error toast as a wrong size.
            val skinBitmap = BitmapFactory.decodeStream(imageStream)
            try {
                val width = skinBitmap.width
                val height = skinBitmap.height
                // Only a 64x64 skin is accepted; it then passes through the consent and
                // interstitial step before the editor opens.
                if (width == 64 && height == 64) {
                    val bundle = Bundle()
                    bundle.putParcelable("image", skinBitmap)
                    bundle.putBoolean("wasSavedToDb", true)
                    mMainActivity.setFragmentBundle(bundle)
                    switchFragmentWithShowInterstitialAd(AdsInterstitialMetricPlacement.MAIN_CREATE_SKIN)
                } else {
                    Toast.makeText(
                        mMainActivity,
                        R.string.t_cant_upload_image,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    mMainActivity,
                    R.string.t_cant_upload_image,
                    Toast.LENGTH_LONG
                ).show()
            }
            try {
                imageStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun switchFragmentWithShowInterstitialAd(metricKey: AdsInterstitialMetricPlacement) {
        // The consent form is checked first; the interstitial is tried only from its callback, and
        // the editor opens only from the interstitial's callback, so the switch always waits for
        // both steps.
        adsManager.showUmpConsentFormIfRequired(
            mMainActivity
        ) {
            adsManager.tryToShowInterstitialForMainCreateSkin(
                metricKey.value,
                null,
                null,
                getMetricEventAppLaunchValue()
            ) {
                switchFragment(EnumFragment.REDACTOR_FRAGMENT)
            }
        }
    }

    /**
     * Logs a main-screen click under the category "screen" and action "main".
     */
    private fun sendItemClickMetric(value: String) {
        sendEvent("screen", "main", value)
    }

    /**
     * Same event with an extra value after the key.
     */
    private fun sendItemClickMetric(key: String, value: String) {
        sendEvent("screen", "main", key, value)
    }
}
