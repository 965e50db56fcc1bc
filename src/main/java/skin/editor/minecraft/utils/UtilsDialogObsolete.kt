/*
 * Builds and shows the skin editor's dialogs from one singleton object: confirmations, the save
 * and import flow, palette selection, rate-us and permission prompts. The save flow starts in
 * showSaveLocations, goes through a ShowVideo helper, and ends in showSaveDialog, which writes the
 * skin and its preview to files and stores a SavedSkins row. These steps share object-level state.
 * The session flags pick the button labels and decide whether a press opens the name dialog
 * directly. The reward flags say which action an ad completion grants. dialog, saveButton and
 * importButton are set by showSaveLocations and read later by showSaveDialog, so showSaveLocations
 * must run first. Palette selection goes from showSelectPaletteDialog into showGridPalette. The
 * gradient picker opens only for subscribers, after a stored purchase, or after an unlock for the
 * session.
 */
package skin.editor.minecraft.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.sql.SQLException
import java.util.Calendar
import java.util.Date

import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.adapters.OnPalleteUnlockedListener
import skin.editor.minecraft.ads.obsolete.AdsFinish
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.databases.daos.DaoPalette
import skin.editor.minecraft.databases.daos.DaoPalettes
import skin.editor.minecraft.databases.daos.DaoSavedSkins
import skin.editor.minecraft.databases.tables.Palette
import skin.editor.minecraft.databases.tables.Palettes
import skin.editor.minecraft.databases.tables.SavedSkins
import skin.editor.minecraft.dialogs.DialogColorPicker
import skin.editor.minecraft.dialogs.DialogPartSelection
import skin.editor.minecraft.dialogs.DialogSideSelection
import skin.editor.minecraft.enums.BoughtItems
import skin.editor.minecraft.enums.TypePart
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.interfaces.IEventSenderConstants
import skin.editor.minecraft.interfaces.IItemBought
import skin.editor.minecraft.interfaces.IOnColorBought
import skin.editor.minecraft.interfaces.IOnColorPicked
import skin.editor.minecraft.interfaces.IOnExitClick
import skin.editor.minecraft.interfaces.IOnMenuButtonsClick
import skin.editor.minecraft.interfaces.PartConstants

object UtilsDialogObsolete : IEventSenderConstants, PartConstants {

    /**
     * Holds the save-locations dialog built by showSaveLocations. showSaveDialog dismisses it
     * through the qualified name UtilsDialogObsolete.dialog, which skips its own local of the same
     * name. Because the property is lateinit, pressing a save-name dialog's positive button before
     * showSaveLocations has ever run throws UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog

    const val REWARDED_ERROR_CODE_INVALID_REQUEST = 0
    const val REWARDED_ERROR_CODE_NO_FILL = 3
    /**
     * The two button handlers in showSaveLocations set these two flags so that exactly one is
     * true. ShowVideo.onAdsFinish then reads them to decide which reward to grant.
     */
    private var rewardForSave = false
    private var rewardForImport = false

    /**
     * Only rewardForSaveGallery sets this to true, and nothing here sets it back to false. Because
     * it lives on a singleton, once true it stays true for the rest of the process. From then on
     * the save button shows its plain label and a subscribed press skips straight to the name
     * dialog.
     */
    var sessionForSaveGallery = false

    /**
     * Counterpart of sessionForSaveGallery for the import button. Only rewardForImportToMinecraft
     * sets it true.
     */
    var sessionForImportToMinecraft = false

    var needSendMetricNotReadyForSave = false

    var needSendMetricNotReadyForImport = false

    /**
     * These are captured from the save-locations layout so that the cancel handler in
     * showSaveDialog can relabel them. Both are lateinit and must be set by showSaveLocations
     * before that handler runs.
     */
    private lateinit var saveButton: TextView
    private lateinit var importButton: TextView

    /**
     * context!! throws NullPointerException on a null context. The empty cancel lambda only lets
     * AlertDialog's default dismissal close the dialog, while "yes" runs positiveListener.
     */
    fun showSaveSkin(context: Context?, positiveListener: DialogInterface.OnClickListener?) {
        val dialog: AlertDialog = AlertDialog.Builder(context!!, R.style.DialogTheme)
                .setMessage(R.string.dm_save_skin)
                .setPositiveButton(R.string.db_yes, positiveListener)
                .setNegativeButton(R.string.db_cancel) { _, _ -> }
                .create()
        dialog.show()
    }

    /**
     * Shows the save and import choices for one skin. The click listeners keep skinBitmap and
     * skinPreview, so the exact bitmaps passed here are what gets written later.
     */
    fun showSaveLocations(mainActivity: ActivityMain, skinBitmap: Bitmap, skinPreview: Bitmap) {
        dialog = Dialog(mainActivity)
        val inflater: LayoutInflater = mainActivity.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_save_location, null)

        // The title bar is removed and the window background made transparent, so only the
        // inflated layout is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        importButton = dialogView.findViewById(R.id.button_import)
        saveButton = dialogView.findViewById(R.id.button_save)

        var notReadyMetricForSave = false
        var notReadyMetricForImport = false

        // Each label reflects the current session flag: the plain text once the action is unlocked
        // for the session, otherwise the "for video" variant. showSaveDialog's cancel handler
        // repeats this same choice.
        if (sessionForSaveGallery) {
            saveButton.text = mainActivity.getString(R.string.button_save_skins_to_gallery).uppercase()
        } else {
            saveButton.text = mainActivity.getString(R.string.button_save_skins_to_gallery_for_video).uppercase()
        }

        if (sessionForImportToMinecraft) {
            importButton.text = mainActivity.getString(R.string.button_import_skins_to_minecraft).uppercase()
        } else {
            importButton.text = mainActivity.getString(R.string.button_import_skins_to_minecraft_for_video).uppercase()
        }


        saveButton.setOnClickListener(View.OnClickListener {
            sendEvent("screen", "create_skin", "save", "save_to_my_skins")
            if (!mainActivity.isSubscribed && notReadyMetricForSave) {
                sendEvent("ad.impression.vast.notready", "ad_place", "save_to_my_skins")
                notReadyMetricForSave = false
            }
            // Marks save as the pending reward, so an ad completion calls rewardForSaveGallery and
            // not the import reward.
            rewardForSave = true
            rewardForImport = false
            // A fresh ShowVideo is built on every click. It gets saveButton as its view and
            // exportToMinecraft false, whereas the import handler passes importButton and true.
            // Only subscribers go on to checkStateForSaveGallery here.
            val showVideo = ShowVideo(mainActivity, saveButton, mainActivity, skinBitmap, skinPreview, false)
            if (mainActivity.isSubscribed)
                showVideo.checkStateForSaveGallery(sessionForSaveGallery)
        })

        importButton.setOnClickListener(View.OnClickListener {
            sendEvent("screen", "create_skin", "save", "import_to_minecraft")
            if (!mainActivity.isSubscribed && notReadyMetricForImport) {
                sendEvent("ad.impression.vast.notready", "ad_place", "import_to_minecraft")
                notReadyMetricForImport = false
            }
            // Mirror of the save handler: import becomes the only pending reward before the helper
            // is built.
            rewardForImport = true
            rewardForSave = false
            val showVideo = ShowVideo(mainActivity, importButton, mainActivity, skinBitmap, skinPreview, true)
            if (mainActivity.isSubscribed)
                showVideo.checkStateForImportToMinecraft(sessionForImportToMinecraft)
        })


        dialog.show()
    }


    /**
     * Links a button press to showSaveDialog. showSaveLocations passes the same ActivityMain as
     * both context and activity. exportToMinecraft is not used here; it is only passed on to
     * FileWriter.writeSkinBitmap inside showSaveDialog.
     */
    class ShowVideo(
        var context: Context, var view: View, var activity: Activity,
        private val skinBitmap: Bitmap,
        private val skinPreview: Bitmap,
        private val exportToMinecraft: Boolean
    ) {

        /**
         * Reads the object-level reward flags at the moment it is invoked. Since the click
         * handlers leave exactly one of them true, only one reward branch runs per completion.
         */
        private val onAdsFinish = object : AdsFinish {
            override fun onAdsFinish() {
                if (rewardForImport) rewardForImportToMinecraft()
                if (rewardForSave) rewardForSaveGallery()
            }
        }

        /**
         * If the action is already unlocked for the session, the name dialog opens at once.
         * Otherwise the press goes to watchVideoAds with the metric place name.
         */
        fun checkStateForImportToMinecraft(inSession: Boolean) {
            if (inSession) {
                rewardForImportToMinecraft()
            } else {
                watchVideoAds("import_to_minecraft")
            }
        }

        fun checkStateForSaveGallery(inSession: Boolean) {
            if (inSession) {
                rewardForSaveGallery()
            } else {
                watchVideoAds("save_to_my_skin")
            }
        }

        /**
         * The name dialog is shown first and then the session flag is set. So by the time the user
         * presses cancel in that dialog, the flag is already true and the relabel picks the plain
         * label.
         */
        private fun rewardForSaveGallery() {
            showSaveDialog(context, skinBitmap, skinPreview, view, exportToMinecraft)
            sessionForSaveGallery = true
        }

        /**
         * Same order as rewardForSaveGallery, but it sets the import session flag instead.
         */
        private fun rewardForImportToMinecraft() {
            showSaveDialog(context, skinBitmap, skinPreview, view, exportToMinecraft)
            sessionForImportToMinecraft = true
        }

        private fun watchVideoAds(placeForMetric: String) {}

    }

    /**
     * Same shape as showSaveSkin, with the reset message. The null context is forced with !!.
     */
    fun showResetSkin(context: Context?, positiveListener: DialogInterface.OnClickListener?) {
        val dialog: AlertDialog = AlertDialog.Builder(context!!, R.style.DialogTheme)
                .setMessage(R.string.dm_reset_skin)
                .setPositiveButton(R.string.db_yes, positiveListener)
                .setNegativeButton(R.string.db_cancel) { _, _ -> }
                .create()
        dialog.show()
    }

    /**
     * Same shape again, asking whether to start a new skin.
     */
    fun showNewSkin(context: Context?, positiveListener: DialogInterface.OnClickListener?) {
        val dialog: AlertDialog = AlertDialog.Builder(context!!, R.style.DialogTheme)
            .setMessage(R.string.dm_new_skin)
            .setPositiveButton(R.string.db_yes, positiveListener)
            .setNegativeButton(R.string.db_cancel) { _, _ -> }
            .create()
        dialog.show()
    }

    /**
     * Unlike the other confirmations, cancelling here sends a screen/choose_skin/cancel metric
     * event before the dialog closes.
     */
    fun showLoadSkin(context: Context?, positiveListener: DialogInterface.OnClickListener?) {
        val dialog: AlertDialog = AlertDialog.Builder(context!!, R.style.DialogTheme)
            .setMessage(R.string.dm_upload_skin)
            .setPositiveButton(R.string.db_upload, positiveListener)
            .setNegativeButton(R.string.db_cancel) { _: DialogInterface, _: Int -> sendEvent("screen", "choose_skin", "cancel") }
            .create()
        dialog.show()
    }


    fun showUnlockWithVideoDialog(
        context: Context,
        fragmentManager: FragmentManager,
        onSubscribedListener: (() -> Unit)?,
        price: Int,
        listener: IItemBought,
        position: Int,
        isLeft: Int,
        item: BoughtItems
    ) {
        val adsFinish = object : AdsFinish {
            override fun onAdsFinish() {
                listener.onItemBought(price,position,isLeft,item)
            }
        }


    }

    /**
     * Grants a palette color for good. The callbacks fire and the color is flagged bought before
     * anything is written, then the parent Palettes and the Palette are each saved with
     * createOrUpdate and refreshed. An SQLException is only printed, so callers and in-memory
     * state see the purchase even when the write fails. A null DAO fails at !! with
     * NullPointerException instead.
     */
    private fun unblockItem(picked: IOnColorPicked, palette: Palette,
                            bought: IOnColorBought, listener: OnPalleteUnlockedListener, palettes: Palettes) {
        picked.IOnColorPicked(palette.color)
        bought.onColorBought(palette.price, palette.color)
        palette.isColorBought = true
        listener.onPalleteUnlocked(palette)
        try {
            var daoPalettes: DaoPalettes = DatabaseHelper.palettesDao()!!
            daoPalettes.createOrUpdate(palettes)
            daoPalettes = DatabaseHelper.palettesDao()!!
            daoPalettes.refresh(palettes)
            var daoPalette: DaoPalette = DatabaseHelper.paletteDao()!!
            daoPalette.createOrUpdate(palette)
            daoPalette = DatabaseHelper.paletteDao()!!
            daoPalette.refresh(palette)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Fires the same three callbacks as unblockItem but leaves isColorBought unchanged and does
     * not touch the database. The unlock therefore lasts only as long as the callers' own state.
     */
    private fun unlockItemForSession(picked: IOnColorPicked, palette: Palette,
                                     bought: IOnColorBought, listener: OnPalleteUnlockedListener) {
        picked.IOnColorPicked(palette.color)
        bought.onColorBought(palette.price, palette.color)
        listener.onPalleteUnlocked(palette)
    }

    fun showUnlockWithVideoDialog(
        mainActivity: ActivityMain, onSubscribedListener: () -> Unit, palette: Palette,
        listener: IOnColorBought, colorPickedListener: IOnColorPicked, alertDialog: AlertDialog,
        palettes: Palettes, palleteUnlockedListener: OnPalleteUnlockedListener) {
        val adsFinish = object : AdsFinish {
            override fun onAdsFinish() {
                unblockItem(colorPickedListener, palette, listener, palleteUnlockedListener, palettes)

            }
        }
    }


    /**
     * Uses the framework android.app.AlertDialog rather than the AppCompat one. messageId is a
     * string resource, and the OK button's null listener just closes the dialog.
     */
    fun showFirstDownloadCount(context: Context?, messageId: Int) {
        val dialog = android.app.AlertDialog.Builder(context, R.style.DialogTheme)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.show()
    }

    /**
     * Both buttons only close the dialog: the "get coins" button has an empty handler and cancel
     * has a null listener.
     */
    fun showNotEnoughCoins(context: Context) {
        val dialog = AlertDialog.Builder(context, R.style.DialogTheme)
            .setMessage(context.getString(R.string.dm_not_enough_coins))
            .setPositiveButton(context.getString(R.string.db_get_coins)) { _, _ -> }
            .setNegativeButton(context.getString(R.string.db_cancel), null)
            .create()
        dialog.show()
    }

    /**
     * context.run lets getString and startActivity resolve on the given context inside the click
     * lambda.
     */
    fun showRateUs(context: Context) {
        context.run {
            val dialog = AlertDialog.Builder(context, R.style.DialogTheme)
                .setMessage(R.string.dm_rate_us)
                .setPositiveButton(R.string.db_rate) { _: DialogInterface, _: Int ->
                    try {
                        // The market_link string is tried first. If no installed app handles that
                        // URI, ActivityNotFoundException falls through to the https link.
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_link)))
                        )
                    } catch (ex: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.market_link_https))
                            )
                        )
                    }
                    // The flag is stored only after one of the launches returns. If the https
                    // fallback also throws, the exception propagates out of the click handler and
                    // RATE_US stays unset.
                    SharedUtils.set(EnumBoolean.RATE_US, true)
                }
                .setNegativeButton(R.string.db_cancel) { _: DialogInterface, _: Int -> }
                .create()
            dialog.show()
        }
    }

    /**
     * Thin wrapper that passes type through to DialogColorPicker. The palette dialogs below always
     * call it with 0, and the chosen color reaches positiveListener only on accept.
     */
    fun showColorPicker(
        context: Context?,
        type: Int,
        positiveListener: DialogColorPicker.OnAcceptColorListener?
    ) {
        val colorPicker = DialogColorPicker(
            context,
            type
        )
        colorPicker.setOnAcceptColorListener(positiveListener)
        colorPicker.show()
    }

    fun showSideSelection(context: Context?, listener: DialogSideSelection.OnItemListener?) {
        DialogSideSelection(
            context,
            listener
        ).show()
    }

    /**
     * Passes the per-part visibility map and the overlay flag to DialogPartSelection unchanged.
     * Its listener receives the user's choices.
     */
    fun showPartSelection(
        context: Context?,
        defaultVisibilities: Map<TypePart?, Boolean?>?,
        isOverlayVisible: Boolean,
        listener: DialogPartSelection.OnVisibilityListener?
    ) {
        DialogPartSelection(
            context,
            defaultVisibilities,
            isOverlayVisible,
            listener
        ).show()
    }

    /**
     * The positive button opens this app's system details page, addressed as a package: URI built
     * from the context's packageName, so the user can grant the permission there. The dialog is
     * then dismissed.
     */
    fun showPermissionDialog(context: Context) {
        AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(context.getString(R.string.title_permission))
            .setIcon(R.drawable.icon_folder)
            .setMessage(context.getString(R.string.text_permission))
            .setPositiveButton(context.getString(R.string.button_permission)) { dialog: DialogInterface, _: Int ->
                context.run {
                    val build = Uri.fromParts("package", packageName, null)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = build
                    startActivity(intent)
                    dialog.dismiss()
                }
            }.show()
    }

    /**
     * Asks for a skin name and saves the skin. setCancelable(false) blocks back and outside taps.
     * The positive button gets a null listener at build time and its real handler in the show
     * listener. That replaces AlertDialog's automatic dismissal, so the dialog stays open on an
     * empty or duplicate name.
     */
    fun showSaveDialog(
        context: Context,
        skinBitmap: Bitmap?,
        skinPreview: Bitmap?,
        button: View,
        exportToMinecraft: Boolean
    ) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        val dialogLayout = LayoutInflater.from(context)
            .inflate(R.layout.save_skin_dialog_layout, null)
        val editText = dialogLayout.findViewById<EditText>(R.id.enter_name_edit_text)

        builder.setCancelable(false)
        builder.setView(dialogLayout)
        builder.setPositiveButton(context.getString(R.string.db_yes), null)
            .setNegativeButton(R.string.db_cancel, null)
        val dialog: AlertDialog = builder.create()
        // getButton only returns the buttons after the dialog is shown, which is why both handlers
        // are attached inside the OnShowListener.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val b = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            b.setOnClickListener {
                // The save-locations dialog is closed on every press, even when the name turns out
                // empty or taken. The name dialog itself stays up in those cases.
                UtilsDialogObsolete.dialog.dismiss()
                // The emptiness check uses the raw text. Every later use trims characters at or
                // below a space, so "  Steve " is looked up and saved as "Steve".
                val leng = editText.text.toString().length
                if (leng > 0) {
                    // Each component comes from its own Calendar instance in the default time
                    // zone. They feed the deprecated Date constructor below.
                    val year = Calendar.getInstance().get(Calendar.YEAR)
                    val month = Calendar.getInstance().get(Calendar.MONTH)
                    val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    val hour =
                        Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    val minute =
                        Calendar.getInstance().get(Calendar.MINUTE)
                    val daoSavedSkins: DaoSavedSkins =
                        DatabaseHelper.savedSkinsDao()!!
                    // A non-null result means the trimmed name already exists. That branch shows
                    // same_name_txt and leaves the dialog open for another name.
                    val savedSkins: SavedSkins? =
                        daoSavedSkins.getSavedSkinByNameModel(editText.text.toString().trim { it <= ' ' })
                    if (savedSkins == null) {
                        // Two files are written from the same trimmed name. For "Steve" the skin
                        // goes under "Steve" and the preview under "Steve_preview", each with a
                        // different boolean for the fourth argument and the same
                        // exportToMinecraft.
                        val path: String? =
                            FileWriter.writeSkinBitmap(
                                context,
                                skinBitmap,
                                editText.text.toString().trim { it <= ' ' },
                                true,
                                exportToMinecraft
                            )
                        val previewPath: String? = FileWriter.writeSkinBitmap(
                            context,
                            skinPreview,
                            editText.text.toString().trim { it <= ' ' } + "_preview", false, exportToMinecraft
                        )
                        // Both writes must return a path. If either returns null, the dialog
                        // closes without a database row or a toast.
                        if (path != null && previewPath != null) {
                            Log.d("path", "path: $path")
                            // The deprecated Date constructor takes years since 1900, so 1900 is
                            // subtracted from the calendar year. Month is zero-based, which
                            // matches what Calendar returns.
                            @Suppress("DEPRECATION")
                            val skin = SavedSkins(
                                Date(
                                    year - 1900,
                                    month,
                                    day,
                                    hour,
                                    minute
                                ),
                                editText.text.toString().trim { it <= ' ' },
                                previewPath
                            )
                            // The row stores the preview path, not the skin path. An SQLException
                            // is only printed, so the dialog still closes and the toast still
                            // shows the skin path even if no row was written.
                            try {
                                val dao: DaoSavedSkins =
                                    DatabaseHelper.savedSkinsDao()!!
                                dao.createOrUpdate(skin)
                            } catch (e: SQLException) {
                                e.printStackTrace()
                            }
                            dialog.dismiss()
                            Toast.makeText(context, path, Toast.LENGTH_LONG).show()
                        } else {
                            dialog.dismiss()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            R.string.same_name_txt,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            // Cancel restores the save-locations button labels from the session flags, which
            // rewardForSaveGallery or rewardForImportToMinecraft has already set. It closes only
            // this name dialog.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                if (sessionForSaveGallery) {
                    saveButton.text = context.getString(R.string.button_save_skins_to_gallery).uppercase()
                } else {
                    saveButton.text = context.getString(R.string.button_save_skins_to_gallery_for_video).uppercase()
                }
                if (sessionForImportToMinecraft) {
                    importButton.text = context.getString(R.string.button_import_skins_to_minecraft).uppercase()
                } else {
                    importButton.text = context.getString(R.string.button_import_skins_to_minecraft_for_video).uppercase()
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Shows the confirmation itself and returns nothing.
     */
    fun getDeleteSkinDialog(
        context: Context,
        model: SavedSkins,
        listener: IOnMenuButtonsClick
    ) {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        builder.setMessage(context.getString(R.string.skin_delete_text))
        // listener.onDeleteMenuItemClick runs only after delete returns. If delete throws
        // SQLException, the trace is printed and the listener is not called.
        builder.setPositiveButton(context.getString(R.string.db_yes)) { dialog: DialogInterface, _: Int ->
            try {
                val daoSavedSkins: DaoSavedSkins = DatabaseHelper.savedSkinsDao()!!
                daoSavedSkins.delete(model)
                listener.onDeleteMenuItemClick()
            } catch (e: SQLException) {
                e.printStackTrace()
            }
        }
        builder.setNegativeButton(context.getString(R.string.db_cancel)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.create()
        builder.show()
    }

    /**
     * Entry point for palette selection. Its gradient tile applies the same three-way gate as
     * showGridPalette, and the other tiles each open one stored palette in a grid.
     */
    fun showSelectPaletteDialog(
        mainActivity: ActivityMain, listener: IOnColorPicked,
        boughtListener: IItemBought, colorBoughtListener: IOnColorBought,
        isGradientUnlockForSession: Boolean, colorsUnlockForSession: List<Int>
    ) {
        val builder = AlertDialog.Builder(mainActivity, R.style.DialogTheme)
        val dialogLayout =
            LayoutInflater.from(mainActivity).inflate(R.layout.palette_dialog, null)

        builder.setCancelable(false)
        builder.setView(dialogLayout)
        val dialog: AlertDialog = builder.create()
        // Colors listed in colorsUnlockForSession are flagged bought on the loaded models, in
        // memory only. The inner map returns the same color objects through also, so the flags sit
        // on the models passed to showGridPalette.
        val palettes = DatabaseHelper.palettesDao()!!.palettesModels
            .map {
                it.colors = it.colors.map { item ->
                    item.also { color ->
                        if (colorsUnlockForSession.contains(color.color)) {
                            color.isColorBought = true
                        }
                    }
                }
                it
            }

        dialogLayout.findViewById<View>(R.id.button_cancel).setOnClickListener { view: View -> dialog.dismiss() }
        val gradient = dialogLayout.findViewById<View>(R.id.gradient_palette)
        gradient.setOnClickListener {
            sendChoosePaletteMetric("gradient")
            dialog.dismiss()
            // The picker opens directly for subscribers, after the IS_PALLETE_BOUGHT preference is
            // set, or when the gradient is unlocked for the session. Otherwise the unlock dialog
            // is asked for with price 30, position 0, isLeft 2 and GRADIENT_PALLETE, and no
            // subscribed callback.
            if (mainActivity.isSubscribed || SharedUtils.get(EnumBoolean.IS_PALLETE_BOUGHT) || isGradientUnlockForSession) {
                showColorPicker(mainActivity, 0) { color: Int -> listener.IOnColorPicked(color) }
            } else {
                showUnlockWithVideoDialog(
                    mainActivity, mainActivity.supportFragmentManager,
                    null, 30,
                    boughtListener, 0, 2, BoughtItems.GRADIENT_PALLETE
                )
            }
        }
        val standard = dialogLayout.findViewById<View>(R.id.standart_palette)
        standard.setOnClickListener {
            sendChoosePaletteMetric("standard")
            dialog.dismiss()
            // Standard uses index 0 of both the loaded palettes and the palettes_names array. Dark
            // uses 1 and light uses 2, so at least three palettes and three names must exist.
            showGridPalette(
                mainActivity, palettes[0],
                mainActivity.resources.getStringArray(R.array.palettes_names)[0] , listener,
                colorBoughtListener, boughtListener, isGradientUnlockForSession
            )
        }
        val light = dialogLayout.findViewById<View>(R.id.light_palette)
        light.setOnClickListener {
            sendChoosePaletteMetric("light")
            dialog.dismiss()
            showGridPalette(
                mainActivity, palettes[2],
                mainActivity.resources.getStringArray(R.array.palettes_names)[2], listener,
                colorBoughtListener, boughtListener, isGradientUnlockForSession
            )
        }
        val dark = dialogLayout.findViewById<View>(R.id.dark_palette)
        dark.setOnClickListener {
            sendChoosePaletteMetric("dark")
            dialog.dismiss()
            showGridPalette(mainActivity,
                palettes[1],
                mainActivity.resources.getStringArray(R.array.palettes_names)[1], listener,
                colorBoughtListener, boughtListener, isGradientUnlockForSession
            )
        }
        dialog.show()
    }

    /**
     * Shows one palette titled paletteName, with a gradient button that uses the same gate as the
     * selection dialog.
     */
    private fun showGridPalette(
        mainActivity: ActivityMain, mPalettes: Palettes,
        paletteName: String, listener: IOnColorPicked,
        colorBoughtListener: IOnColorBought, boughtListener: IItemBought, isGradientUnlockForSession: Boolean
    ) {
        // A local copy that the unlock callback below can flip. Later gradient presses in this
        // same dialog then open the picker directly, but the change is not passed back to the
        // caller's flag.
        var isCurrentGradientUnlockForSession = isGradientUnlockForSession

        val builder = AlertDialog.Builder(mainActivity, R.style.DialogTheme)
        val dialogLayout = LayoutInflater.from(mainActivity)
            .inflate(R.layout.grid_palette_dialog, null)
        builder.setCancelable(false)
        builder.setView(dialogLayout)
        dialogLayout.findViewById<TextView>(R.id.title_text).text = paletteName
        val gradientPrice = dialogLayout.findViewById<LinearLayout>(R.id.gradient_price)

        // The gradient price label is hidden as soon as the gradient is already available. The
        // callbacks below hide it after an unlock or purchase.
        if (mainActivity.isSubscribed || SharedUtils.get(EnumBoolean.IS_PALLETE_BOUGHT) || isCurrentGradientUnlockForSession) {
            gradientPrice.visibility = View.GONE
        }

        val dialog: AlertDialog = builder.create()
        dialogLayout.findViewById<View>(R.id.button_cancel).setOnClickListener { view: View -> dialog.dismiss() }
        val gridView = dialogLayout.findViewById<RecyclerView>(R.id.grid_view)
        // The grid shows five colors per row. setHasFixedSize tells the RecyclerView its size does
        // not change with its content.
        gridView.layoutManager = GridLayoutManager(mainActivity, 5)
        gridView.setHasFixedSize(true)
        val gradientButton = dialogLayout.findViewById<View>(R.id.gradient_btn)
        gradientButton.setOnClickListener {
            sendChoosePaletteMetric("gradient")
            if (mainActivity.isSubscribed || SharedUtils.get(EnumBoolean.IS_PALLETE_BOUGHT) || isCurrentGradientUnlockForSession) {
                showColorPicker(mainActivity, 0, object : DialogColorPicker.OnAcceptColorListener {
                    override fun onAcceptColor(gradientColor: Int) {
                        listener.IOnColorPicked(gradientColor)
                    }
                })
            } else {
                // Each of the three ways of getting the gradient hides the price label: the
                // subscribed lambda, a purchase and a session unlock. The purchase and unlock
                // paths first forward to the caller's boughtListener. Only a session unlock sets
                // the local flag.
                showUnlockWithVideoDialog(
                    mainActivity, mainActivity.supportFragmentManager,
                    { gradientPrice.visibility = View.GONE }, 30,
                    object : IItemBought {
                        override fun onItemBought(
                            price: Int,
                            position: Int,
                            isLeft: Int,
                            item: BoughtItems?
                        ) {
                            boughtListener.onItemBought(price, position, isLeft, item)
                            gradientPrice.visibility = View.GONE
                        }

                        override fun onItemUnlockForSession(isLeft: Int, item: BoughtItems) {
                            boughtListener.onItemUnlockForSession(isLeft, item)
                            gradientPrice.visibility = View.GONE
                            isCurrentGradientUnlockForSession = true
                        }
                    }, 0, 2, BoughtItems.GRADIENT_PALLETE
                )
            }
        }

        dialog.show()
    }

    /**
     * Sends a screen/create_skin/palette event whose last field names the tile pressed:
     * "gradient", "standard", "light" or "dark".
     */
    private fun sendChoosePaletteMetric(value: String) {
        sendEvent(
            "screen", "create_skin",
            "palette", value
        )
    }

    fun showExitDialog(context: Context, listener: IOnExitClick) {
    }

}
