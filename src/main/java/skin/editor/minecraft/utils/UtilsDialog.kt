/*
 * Shows the skin editor's dialogs (reset confirmation, colour picker, part selection, permission
 * settings, palette chooser and colour grid) and sends locked gradient, background, filling and
 * colour items through the content-limited manager's rewarded-ad or subscription flow. The palette
 * chooser loads palettes from the database, marks colours unlocked for this session as bought, and
 * then opens either the gradient colour picker or a grid palette. The grid's adapter gets this
 * instance, and the result callbacks decide between a lasting purchase, which for colours is
 * written to the database, and a session-only unlock. Only a ContentLimitedManagerImpl can run an
 * unlock; with any other implementation, the unlock methods return without calling any listener.
 */
package skin.editor.minecraft.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.sql.SQLException
import javax.inject.Inject
import javax.inject.Singleton
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.adapters.AdapterColorRecyclerView
import skin.editor.minecraft.adapters.OnPalleteUnlockedListener
import skin.editor.minecraft.ads.obsolete.AdsFinish
import skin.editor.minecraft.app.main.presentation.core.dialog.PermissionSettingsDialog
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl
import skin.editor.minecraft.common.extensions.getMetricEventAppLaunchValue
import skin.editor.minecraft.common.metrics.AdsRewardedMetricPlacement
import skin.editor.minecraft.common.metrics.AppContentLimitedMetricPlacement
import skin.editor.minecraft.core.contentlimited.ContentLimitedManager
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.databases.daos.DaoPalette
import skin.editor.minecraft.databases.daos.DaoPalettes
import skin.editor.minecraft.databases.tables.Palette
import skin.editor.minecraft.databases.tables.Palettes
import skin.editor.minecraft.dialogs.DialogColorPicker
import skin.editor.minecraft.dialogs.DialogPartSelection
import skin.editor.minecraft.enums.BoughtItems
import skin.editor.minecraft.enums.TypePart
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.interfaces.IEventSenderConstants
import skin.editor.minecraft.interfaces.IItemBought
import skin.editor.minecraft.interfaces.IOnColorBought
import skin.editor.minecraft.interfaces.IOnColorPicked
import skin.editor.minecraft.interfaces.PartConstants

@Singleton
class UtilsDialog @Inject constructor(
    private val contentLimitedManager: ContentLimitedManager,
) : IEventSenderConstants, PartConstants {

    var needSendMetricNotReadyForImport = false
    var needSendMetricNotReadyForSave = false
    var sessionForImportToMinecraft = false
    var sessionForSaveGallery = false


    /**
     * The context must be non-null because `!!` throws otherwise; the cancel button has an empty
     * handler, so it only closes the dialog and the positive listener alone carries the reset.
     */
    fun showResetSkin(context: Context?, positiveListener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context!!, R.style.DialogTheme)
            .setMessage(R.string.dm_reset_skin)
            .setPositiveButton(R.string.db_yes, positiveListener)
            .setNegativeButton(R.string.db_cancel) { dialog: DialogInterface?, which: Int -> }
            .create()
            .show()
    }

    /**
     * Unlocks a BoughtItems entry through the content-limited flow. The price, position and isLeft
     * values are passed unchanged to the listener. The palette dialogs use price 30, position 0
     * and isLeft 2 for the gradient.
     */
    fun showUnlockWithVideoDialog(
        activity: Activity,
        fragmentManager: FragmentManager,
        onSubscribedListener: (() -> Unit)?,
        price: Int,
        listener: IItemBought,
        position: Int,
        isLeft: Int,
        item: BoughtItems
    ) {
        // Wraps the permanent-purchase callback so it runs after rewarded ads only when the flow
        // reports a subscription.
        val onAdsFinish = object : AdsFinish {
            override fun onAdsFinish() {
                listener.onItemBought(price, position, isLeft, item)
            }
        }
        // A safe cast: if the injected manager is any other implementation, the whole block is
        // skipped and no listener or dialog fires.
        val rewardManager = contentLimitedManager as? ContentLimitedManagerImpl
        rewardManager?.let { manager ->

            val placement : AppContentLimitedMetricPlacement
            val adPlacement: AdsRewardedMetricPlacement
            // Both vals must be definitely assigned before use, so this when has to cover every
            // BoughtItems constant; a new constant without a branch here stops compilation.
            when (item) {
                BoughtItems.GRADIENT_PALLETE -> {
                    placement = AppContentLimitedMetricPlacement.GRADIENT
                    adPlacement = AdsRewardedMetricPlacement.SKIN_REDACTOR_UNLOCK_GRADIENT_PALLETE
                }
                BoughtItems.BACKGROUND -> {
                    placement = AppContentLimitedMetricPlacement.BACKGROUND
                    adPlacement = AdsRewardedMetricPlacement.SKIN_REDACTOR_UNLOCK_BACKGROUND
                }
                BoughtItems.FILLING ->  {
                    placement = AppContentLimitedMetricPlacement.FILL
                    adPlacement = AdsRewardedMetricPlacement.SKIN_REDACTOR_UNLOCK_FILLING
                }
            }

            // Every item uses the FEATURE unlock dialog. Only the metric placement and the
            // rewarded-ad key change with the item, and the launch value comes from the activity.
            manager.tryToDoAction(
                activity = activity,
                dialogArgs = manager.getContentLimitedDialogArgs(
                    context = activity,
                    type = ContentLimitedManagerImpl.UnlockType.FEATURE,
                ),
                metricPlacement = placement.value,
                adsMetricKey = adPlacement.value,
                adsMetricSecondKey = null, adsMetricThirdKey = null, adsMetricValue = activity.getMetricEventAppLaunchValue(),
                actionAfterRewardedAds = { isSubscribed ->
                    if(isSubscribed){
                        // A subscribed result is treated as a permanent purchase and calls
                        // onItemBought.
                        onAdsFinish.onAdsFinish()
                    }else{
                        // Otherwise the item is only unlocked for the session, and the listener
                        // gets just isLeft and the item, without a price.
                        listener.onItemUnlockForSession(isLeft, item)
                    }
                },
                actionAfterSubscription = {
                    onSubscribedListener?.invoke()
                }
            )
        }
    }

    /**
     * Makes a colour unlock permanent: it reports the colour as picked and charged, sets
     * isColorBought, and notifies the adapter listener before saving. Both the parent Palettes and
     * the Palette are written with createOrUpdate and then refreshed so the objects match the
     * stored rows. An SQLException is only printed, so the UI shows the colour as bought even when
     * the write fails.
     */
    private fun unblockItem(
        picked: IOnColorPicked, palette: Palette, bought: IOnColorBought, listener: OnPalleteUnlockedListener,
        palettes: Palettes
    ) {
        picked.IOnColorPicked(palette.color)
        bought.onColorBought(palette.price, palette.color)

        palette.isColorBought = true
        listener.onPalleteUnlocked(palette)
        try {
            var palettesDao: DaoPalettes? = DatabaseHelper.palettesDao()
            palettesDao!!.createOrUpdate(palettes)
            palettesDao = DatabaseHelper.palettesDao()
            palettesDao!!.refresh(palettes)
            var palleteDao: DaoPalette? = DatabaseHelper.paletteDao()
            palleteDao!!.createOrUpdate(palette)
            palleteDao = DatabaseHelper.paletteDao()
            palleteDao!!.refresh(palette)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the same picked, charged and unlocked callbacks as unblockItem, but leaves
     * isColorBought unset and writes nothing, so the unlock lasts only while the caller remembers
     * the colour, for example through the colorsUnlockForSession list given to
     * showSelectPaletteDialog.
     */
    private fun unlockItemForSession(
        picked: IOnColorPicked, palette: Palette, bought: IOnColorBought, listener: OnPalleteUnlockedListener
    ) {
        picked.IOnColorPicked(palette.color)
        bought.onColorBought(palette.price, palette.color)

        listener.onPalleteUnlocked(palette)
    }


    /**
     * Unlocks a single palette colour using the PAINT placement and the unlock-colour ad key; the
     * flow mirrors the BoughtItems overload above.
     */
    fun showUnlockWithVideoDialog(
        mainActivity: ActivityMain,
        onSubscribedListener: () -> Unit,
        palette: Palette,
        listener: IOnColorBought,
        colorPickedListener: IOnColorPicked,
        alertDialog: AlertDialog,
        palettes: Palettes,
        palleteUnlockedListener: OnPalleteUnlockedListener
    ) {
        val onAdsFinish = object : AdsFinish {
            override fun onAdsFinish() {
                unblockItem(colorPickedListener, palette, listener, palleteUnlockedListener, palettes)
            }
        }
        val rewardManager = contentLimitedManager as? ContentLimitedManagerImpl
        // With a manager of another type, the safe call skips the whole flow and the colour stays
        // locked.
        rewardManager?.tryToDoAction(
            activity = mainActivity,
            dialogArgs = rewardManager.getContentLimitedDialogArgs(
                context = mainActivity,
                type = ContentLimitedManagerImpl.UnlockType.FEATURE,
            ),
            metricPlacement = AppContentLimitedMetricPlacement.PAINT.value,
            adsMetricKey = AdsRewardedMetricPlacement.SKIN_REDACTOR_UNLOCK_COLOR.value,
            adsMetricSecondKey = null, adsMetricThirdKey = null, adsMetricValue = mainActivity.getMetricEventAppLaunchValue(),
            actionAfterRewardedAds = { isSubscribed ->
                if(isSubscribed){
                    // A subscribed result saves the colour to the database through unblockItem.
                    onAdsFinish.onAdsFinish()
                }else{
                    // Otherwise the colour is unlocked in memory only.
                    unlockItemForSession(colorPickedListener, palette, listener, palleteUnlockedListener)
                }
            },
            actionAfterSubscription = {
                onSubscribedListener.invoke()
            }
        )
    }

    fun showColorPicker(
        context: Context?,
        itemId: Int, positiveListener: DialogColorPicker.OnAcceptColorListener?
    ) {
        // itemId is passed straight to the picker; the palette flows always pass 0.
        val dialog = DialogColorPicker(context, itemId)
        dialog.setOnAcceptColorListener(positiveListener)
        dialog.show()
    }

    fun showPartSelection(
        context: Context?, defaultVisibilities: Map<TypePart?, Boolean?>?,
        isOverlayVisible: Boolean, listener: DialogPartSelection.OnVisibilityListener?
    ) {
        DialogPartSelection(context, defaultVisibilities, isOverlayVisible, listener).show()
    }

    fun showPermissionDialog(activity: Activity) {
        // The first callback is empty. The second opens this app's system details screen, and any
        // exception from starting it, such as no activity to handle the intent, is swallowed.
        PermissionSettingsDialog(
            {},
            {
                // Opens the app's system settings page
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Builds a URI with scheme "package" and the app's package name as its part,
                    // which the details-settings action expects.
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
        ).show(activity)
    }

    /**
     * Shows the palette chooser. The caller supplies the session state: whether the gradient is
     * unlocked and which colour values are unlocked for this session.
     */
    @SuppressLint("InflateParams")
    fun showSelectPaletteDialog(
        mainActivity: ActivityMain,
        listener: IOnColorPicked,
        boughtListener: IItemBought,
        colorBoughtListener: IOnColorBought,
        isGradientUnlockForSession: Boolean,
        colorsUnlockForSession: List<Int>
    ) {
        val builder = AlertDialog.Builder(mainActivity, R.style.DialogTheme)
        val view = LayoutInflater.from(mainActivity).inflate(R.layout.palette_dialog, null)
        // Not cancelable, so only the cancel button or a palette choice closes it.
        builder.setCancelable(false)
        builder.setView(view)

        val alertDialog = builder.create()

        // map returns the same palette and colour objects after setting the flag, so
        // session-unlocked colours show as bought in the grid. For example, if
        // colorsUnlockForSession holds a colour value, each model with that value gets
        // isColorBought = true. Nothing is saved here.
        val palettes = DatabaseHelper.palettesDao()!!.palettesModels.map { palette ->
            palette.colors = palette.colors.map { palleteModel ->
                if(colorsUnlockForSession.contains(palleteModel.color)){
                    palleteModel.isColorBought = true
                }
                return@map palleteModel
            }
            return@map palette
        }
        view.findViewById<View>(R.id.button_cancel).setOnClickListener { view1: View? -> alertDialog.dismiss() }
        view.findViewById<View>(R.id.gradient_palette).setOnClickListener { view1: View? ->
            sendChoosePaletteMetric("gradient")
            alertDialog.dismiss()
            // The gradient is locked unless the user is subscribed, the stored palette-bought flag
            // is set, or it was unlocked this session; the chooser passes no subscription
            // callback.
            if(!mainActivity.isSubscribed && !SharedUtils.get(EnumBoolean.IS_PALLETE_BOUGHT) && !isGradientUnlockForSession){
                showUnlockWithVideoDialog(mainActivity, mainActivity.supportFragmentManager, null, 30, boughtListener, 0, 2, BoughtItems.GRADIENT_PALLETE)
            }else{
                // When the gradient is unlocked, it opens the free colour picker and forwards the
                // chosen colour.
                showColorPicker(mainActivity, 0) { color: Int -> listener.IOnColorPicked(color) }
            }
        }
        view.findViewById<View>(R.id.standart_palette).setOnClickListener { view1: View? ->
            sendChoosePaletteMetric("standard")
            alertDialog.dismiss()
            // The palette and its name use the same index: standard uses 0, light uses 2 and dark
            // uses 1. The database and the names array therefore need at least three entries.
            showGridPalette(mainActivity, palettes[0], mainActivity.resources.getStringArray(R.array.palettes_names)[0], listener, colorBoughtListener, boughtListener, isGradientUnlockForSession)
        }
        view.findViewById<View>(R.id.light_palette).setOnClickListener { view12: View? ->
            sendChoosePaletteMetric("light")
            alertDialog.dismiss()
            showGridPalette(mainActivity, palettes[2], mainActivity.resources.getStringArray(R.array.palettes_names)[2], listener, colorBoughtListener, boughtListener, isGradientUnlockForSession)
        }
        view.findViewById<View>(R.id.dark_palette).setOnClickListener { view13: View? ->
            sendChoosePaletteMetric("dark")
            alertDialog.dismiss()
            showGridPalette(mainActivity, palettes[1], mainActivity.resources.getStringArray(R.array.palettes_names)[1], listener, colorBoughtListener, boughtListener, isGradientUnlockForSession)
        }

        alertDialog.show()

    }

    /**
     * Shows one palette as a grid with a gradient button. The price bar is hidden once the
     * gradient is unlocked in any way.
     */
    @SuppressLint("InflateParams")
    private fun showGridPalette(
        mainActivity: ActivityMain,
        mPalettes: Palettes,
        paletteName: String,
        listener: IOnColorPicked,
        colorBoughtListener: IOnColorBought,
        boughtListener: IItemBought,
        isGradientUnlockForSession: Boolean
    ) {
        // A local copy that the click handler and callbacks below capture. A session unlock sets
        // it, so a second tap in the same dialog opens the picker instead of asking again.
        var isGradientUnlock = isGradientUnlockForSession
        val builder = AlertDialog.Builder(mainActivity, R.style.DialogTheme)
        val view = LayoutInflater.from(mainActivity).inflate(R.layout.grid_palette_dialog, null)
        builder.setCancelable(false)
        builder.setView(view)
        val titleText = view.findViewById<TextView>(R.id.title_text)
        titleText.text = paletteName
        val layout = view.findViewById<LinearLayout>(R.id.gradient_price)
        if (mainActivity.isSubscribed || SharedUtils.get(EnumBoolean.IS_PALLETE_BOUGHT) || isGradientUnlock) {
            layout.visibility = View.GONE
        }
        val alertDialog = builder.create()
        view.findViewById<View>(R.id.button_cancel).setOnClickListener { view1: View? -> alertDialog.dismiss() }
        val gridView = view.findViewById<RecyclerView>(R.id.grid_view)
        // Five colour cells per row.
        gridView.layoutManager = GridLayoutManager(mainActivity, 5)
        gridView.setHasFixedSize(true)
        // The adapter receives a callback that hides the gradient price, the dialog, and this
        // instance, which lets it start the colour unlock methods above.
        val adapter = AdapterColorRecyclerView(
            mainActivity, { layout.visibility = View.GONE },
            mPalettes, listener, alertDialog, colorBoughtListener, this
        )
        gridView.adapter = adapter
        view.findViewById<View>(R.id.gradient_btn).setOnClickListener { view1: View? ->
            sendChoosePaletteMetric("gradient")
            if(!mainActivity.isSubscribed && !SharedUtils.get(EnumBoolean.IS_PALLETE_BOUGHT) && !isGradientUnlock){
                // After a subscription, the price is hidden and the whole grid is redrawn so the
                // cells can show their new unlocked state.
                showUnlockWithVideoDialog(mainActivity, mainActivity.supportFragmentManager, {
                    layout.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                }, 30, object :
                    IItemBought {
                    // A permanent gradient purchase is forwarded and the price is hidden;
                    // isGradientUnlock is not changed here.
                    override fun onItemBought(price: Int, position: Int, isLeft: Int, item: BoughtItems) {
                        boughtListener.onItemBought(price, position, isLeft, item)
                        layout.visibility = View.GONE
                    }

                    // A session unlock is forwarded, hides the price and sets the captured flag
                    // for later taps in this dialog.
                    override fun onItemUnlockForSession(isLeft: Int, item: BoughtItems) {
                        boughtListener.onItemUnlockForSession(isLeft, item)
                        layout.visibility = View.GONE
                        isGradientUnlock = true
                    }

                }, 0, 2, BoughtItems.GRADIENT_PALLETE) }
            else{
                showColorPicker(
                    mainActivity,
                    0
                ) { color: Int -> listener.IOnColorPicked(color) }
            }
        }
        alertDialog.show()
    }


    /**
     * Sends a create_skin palette event for the screen category, with the chosen palette kind as
     * its value.
     */
    private fun sendChoosePaletteMetric(value : String){
        sendEvent("screen", "create_skin", "palette", value)
    }

}
