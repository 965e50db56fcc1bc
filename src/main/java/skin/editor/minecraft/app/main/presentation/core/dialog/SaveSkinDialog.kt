/*
 * Lets the user either import an edited skin into Minecraft or save it to their own list, and asks
 * non-subscribers to watch a rewarded video ad first unless a per-session flag in UtilsDialog
 * already unlocks that choice. A confirm click records which reward is pending, may route through
 * ContentLimitedDialog, then reaches checkStateFor…, which either opens the naming prompt at once
 * or plays an ad whose completion callback opens it. The naming prompt rejects empty or already
 * used names, writes the skin and preview bitmaps through FileWriterKt and stores a SavedSkins
 * row. Both bitmaps reach the dialog through the arguments bundle built by newInstance.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import java.sql.SQLException
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.ads.AdsFinish
import skin.editor.minecraft.ads.VideoAds
import skin.editor.minecraft.app.main.presentation.core.fragment.BaseScreenArgs
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.databases.tables.SavedSkins
import skin.editor.minecraft.databinding.DialogSaveSkinBinding
import skin.editor.minecraft.utils.FileWriterKt
import skin.editor.minecraft.utils.UtilsDialogObsolete as UtilsDialog
import skin.editor.minecraft.utils.sendEvent

/**
 * Covers the pre-Tiramisu getParcelable overload and the year-based Date constructor used below.
 */
@Suppress("DEPRECATION")
class SaveSkinDialog : BaseDialog() {

    /**
     * Assigned in onViewCreated, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var binding: DialogSaveSkinBinding

    override val viewId: Int get() = R.layout.dialog_save_skin

    /**
     * Reads the bundle under the key newInstance writes. API 33+ uses the typed overload, older
     * versions cast. A missing or wrong value throws, but only on first access inside the naming
     * prompt.
     */
    private val screenArgs: SaveSkinDialogScreenArgs by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (requireArguments().getParcelable("fragment_base_screen_args", SaveSkinDialogScreenArgs::class.java))
        } else {
            (requireArguments().getParcelable<Parcelable>("fragment_base_screen_args") as? SaveSkinDialogScreenArgs)
        })
            ?: throw IllegalStateException("Screen args don't exist")
    }

    /**
     * Throws ClassCastException if the dialog is hosted by any other activity.
     */
    private val mainActivity: ActivityMain by lazy {
        requireActivity() as ActivityMain
    }

    /**
     * Only the radio group listener changes this. Both the confirm handler and the naming prompt
     * branch on it.
     */
    private var radioButtonChecked = RadioButton.IMPORT_TO_MINECRAFT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated for this dialog instead of inflating a second one.
        binding = DialogSaveSkinBinding.bind(requireView())
        initView()
    }

    private fun initView() {
        // Subscribers, or anyone with no ad ready, get both sessions opened so neither option asks
        // for an ad. Before that, a metric flag is raised when its session was still closed.
        // Example: sessionForSaveGallery false and no ad ready gives needSendMetricNotReadyForSave
        // true, then the session becomes true.
        if (mainActivity.getIsSubscribed() || !VideoAds.isAdReadyVideo()) {
            UtilsDialog.needSendMetricNotReadyForSave =
                UtilsDialog.needSendMetricNotReadyForSave || !UtilsDialog.sessionForSaveGallery
            UtilsDialog.needSendMetricNotReadyForImport =
                UtilsDialog.needSendMetricNotReadyForImport || !UtilsDialog.sessionForImportToMinecraft
            UtilsDialog.sessionForSaveGallery = true
            UtilsDialog.sessionForImportToMinecraft = true
        }
        // Runs after the flags above so the texts match the session state just set.
        updateRadioButtonDescText()
        setupButton()
    }

    private fun setupButton() = with(binding) {
        cancelTextView.setOnClickListener { dismiss() }
        confirmTextView.setOnClickListener {
            when (radioButtonChecked) {
                RadioButton.IMPORT_TO_MINECRAFT -> {
                    sendEvent("screen", "create_skin", "save", "import_to_minecraft")
                    // The not-ready metric is sent once per raised flag, then the flag is cleared
                    // so later confirms skip it.
                    if (!mainActivity.getIsSubscribed() && UtilsDialog.needSendMetricNotReadyForSave) {
                        sendEvent("ad.impression.vast.notready", "ad_place", "import_to_minecraft")
                        UtilsDialog.needSendMetricNotReadyForSave = false
                    }
                    // Exactly one reward flag is set, so onAdsFinish grants only the chosen
                    // action.
                    rewardForImport = true
                    rewardForSave = false
                    // A non-subscriber with a closed session sees ContentLimitedDialog. Its ad
                    // callback continues into the ad path, while the subscription callback opens
                    // both sessions and refreshes the texts without opening the naming prompt.
                    if (!mainActivity.getIsSubscribed() && !UtilsDialog.sessionForImportToMinecraft) {
                        val dialog = ContentLimitedDialog.newInstance(
                            linkToContentLimited = ContentLimitedDialog.LinkToContentLimited.IMPORT_SKIN,
                            onAdsClickListener = { checkStateForImportToMinecraft() },
                            onSubscribedListener = {
                                UtilsDialog.sessionForSaveGallery = true
                                UtilsDialog.sessionForImportToMinecraft = true
                                updateRadioButtonDescText()
                            }
                        )
                        dialog.show(mainActivity.supportFragmentManager)
                    } else {
                        checkStateForImportToMinecraft()
                    }
                }

                RadioButton.SAVE_TO_MY_SKINS -> {
                    sendEvent("screen", "create_skin", "save", "save_to_my_skins")
                    if (!mainActivity.getIsSubscribed() && UtilsDialog.needSendMetricNotReadyForImport) {
                        sendEvent("ad.impression.vast.notready", "ad_place", "save_to_my_skins")
                        UtilsDialog.needSendMetricNotReadyForImport = false
                    }
                    rewardForSave = true
                    rewardForImport = false
                    if (!mainActivity.getIsSubscribed() && !UtilsDialog.sessionForSaveGallery) {
                        val dialog = ContentLimitedDialog.newInstance(
                            linkToContentLimited = ContentLimitedDialog.LinkToContentLimited.SAVE_SKIN,
                            onAdsClickListener = { checkStateForSaveGallery() },
                            onSubscribedListener = {
                                UtilsDialog.sessionForSaveGallery = true
                                UtilsDialog.sessionForImportToMinecraft = true
                                updateRadioButtonDescText()
                            }
                        )
                        dialog.show(mainActivity.supportFragmentManager)
                    } else {
                        checkStateForSaveGallery()
                    }
                }
            }
        }

        // Ids other than the two known buttons leave the current choice unchanged.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                importRadioButton.id -> {
                    radioButtonChecked = RadioButton.IMPORT_TO_MINECRAFT
                }

                saveRadioButton.id -> {
                    radioButtonChecked = RadioButton.SAVE_TO_MY_SKINS
                }
            }
        }
    }

    /**
     * Public so the ContentLimitedDialog callbacks and the cancel button can refresh it. A closed
     * session shows the ad-mentioning wording.
     */
    fun updateRadioButtonDescText() = with(binding) {
        if (UtilsDialog.sessionForSaveGallery) {
            saveDescTextView.text =
                requireContext().getString(R.string.dialog_save_skin_save_desc)
        } else {
            saveDescTextView.text =
                requireContext().getString(R.string.dialog_save_skin_save_ads_desc)
        }
        if (UtilsDialog.sessionForImportToMinecraft) {
            importDescTextView.text =
                requireContext().getString(R.string.dialog_save_skin_import_desc)
        } else {
            importDescTextView.text =
                requireContext().getString(R.string.dialog_save_skin_import_ads_desc)
        }
    }

    /**
     * An open session skips the ad and goes straight to naming.
     */
    fun checkStateForImportToMinecraft() {
        if (UtilsDialog.sessionForImportToMinecraft) {
            rewardForImportToMinecraft()
        } else {
            watchVideoAds("import_to_minecraft")
        }
    }

    fun checkStateForSaveGallery() {
        if (UtilsDialog.sessionForSaveGallery) {
            rewardForSaveGallery()
        } else {
            watchVideoAds("save_to_my_skin")
        }
    }

    /**
     * The session flag is set after the prompt opens, so it stays unlocked even if the user then
     * cancels the prompt.
     */
    private fun rewardForSaveGallery() {
        showSaveDialog()
        UtilsDialog.sessionForSaveGallery = true
    }

    private fun rewardForImportToMinecraft() {
        showSaveDialog()
        UtilsDialog.sessionForImportToMinecraft = true
    }

    /**
     * With an ad ready, the next ad is preloaded and the current one is shown with onAdsFinish as
     * its completion. Otherwise the not-ready metric is logged and the reward is granted
     * immediately, so a missing ad never blocks saving.
     */
    private fun watchVideoAds(placeForMetric: String) {
        if (VideoAds.isAdReadyVideo()) {
            VideoAds.preloadAdVideo(requireActivity())
            VideoAds.showAdVideo(requireContext(), placeForMetric, null, null, onAdsFinish)
        } else {
            sendEvent("ad.impression.vast.notready", "ad_place", placeForMetric)
            onAdsFinish.onAdsFinish()
        }
    }

    /**
     * Depends on the confirm handler having set one reward flag. If both are false, nothing opens.
     */
    private val onAdsFinish = object : AdsFinish {
        override fun onAdsFinish() {
            if (rewardForImport) {
                rewardForImportToMinecraft()
            }
            if (rewardForSave) {
                rewardForSaveGallery()
            }
        }
    }

    /**
     * Set only by the confirm handler before any ad is shown, and read when the ad finishes.
     */
    private var rewardForImport = false

    private var rewardForSave = false

    /**
     * Builds the naming prompt on top of this dialog. The actual save happens in the positive
     * button handler.
     */
    private fun showSaveDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            requireContext(), R.style.DialogTheme
        )
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.save_skin_dialog_layout, null)
        val skinName: EditText = view.findViewById<EditText>(R.id.enter_name_edit_text)
        // Only its own buttons can close the prompt, so back presses and outside taps cannot skip
        // the cancel handling.
        builder.setCancelable(false)
        builder.setView(view)

        // The null listeners are replaced in the show listener. The positive button then no longer
        // auto-dismisses, which lets validation keep the prompt open.
        builder.setPositiveButton(requireContext().getString(R.string.db_yes), null)
            .setNegativeButton(R.string.db_cancel, null)
        val mAlertDialog: AlertDialog = builder.create()

        mAlertDialog.setOnShowListener {
            val b: Button = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            b.setOnClickListener {
                // With an empty field, nothing happens and the prompt stays open.
                if (skinName.text.toString().isNotEmpty()) {
                    // Each field comes from a separate Calendar instance. Calendar.MONTH is
                    // zero-based, like Date's month argument, so it is passed through unchanged.
                    var year = Calendar.getInstance().get(Calendar.YEAR)
                    var month = Calendar.getInstance().get(Calendar.MONTH)
                    var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    var hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    var min = Calendar.getInstance().get(Calendar.MINUTE)
                    // Duplicate check uses the trimmed name. The trim removes every character at
                    // or below the space character.
                    val daoSavedSkins = DatabaseHelper.savedSkinsDao()!!
                    val savedSkins: SavedSkins? =
                        daoSavedSkins.getSavedSkinByNameModel(skinName.text.toString().trim { it <= ' ' })
                    // Passed as exportToMinecraft to both writes, so the choice controls where
                    // both files go.
                    val isImport =
                        when (radioButtonChecked) {
                            RadioButton.IMPORT_TO_MINECRAFT -> true
                            RadioButton.SAVE_TO_MY_SKINS -> false
                        }
                    if (savedSkins == null) {
                        // Example: the name " Steve " writes "Steve" with needSaveBundle true, and
                        // the preview is written as "Steve_preview" without it.
                        val path =
                            FileWriterKt.writeSkinBitmap(
                                requireContext(),
                                screenArgs.skinBitmap,
                                skinName.text.toString().trim { it <= ' ' },
                                needSaveBundle = true,
                                exportToMinecraft = isImport
                            )
                        val previewPath =
                            FileWriterKt.writeSkinBitmap(
                                requireContext(),
                                screenArgs.skinPreview,
                                skinName.text.toString().trim { it <= ' ' } + "_preview",
                                needSaveBundle = false,
                                exportToMinecraft = isImport
                            )
                        Log.d("saveSkin", "SaveSkinDialog -> path: $path, previewPath: $previewPath")

                        // If either write returns null, both dialogs close with no database row
                        // and no message.
                        if (path == null || previewPath == null) {
                            Log.d("saveSkin", "SaveSkinDialog -> dismiss()")
                            mAlertDialog.dismiss()
                            dismiss()
                            return@setOnClickListener
                        }
                        Log.d("path", "path: $path")

                        // java.util.Date counts years from 1900
                        val d = Date(year - 1900, month, day, hour, min)
                        // The record stores the preview path, not the skin path.
                        val skin: SavedSkins =
                            SavedSkins(d, skinName.text.toString().trim { it <= ' ' }, previewPath)

                        // A SQLException is only printed. The dialogs still close and the path
                        // toast still shows.
                        try {
                            val dao = DatabaseHelper.savedSkinsDao()!!
                            dao.createOrUpdate(skin)
                        } catch (e: SQLException) {
                            e.printStackTrace()
                        }

                        mAlertDialog.dismiss()
                        dismiss()
                        // Shows the skin file path returned by the first write.
                        Toast.makeText(context, path, Toast.LENGTH_LONG)
                            .show()
                    } else {
                        // On a name clash, the prompt stays open so another name can be entered.
                        Toast.makeText(context, R.string.same_name_txt, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
            // Refreshes the descriptions because the reward already opened the session. Only the
            // prompt closes, and the save dialog stays up.
            val c = (mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE) as Button)
            c.setOnClickListener {
                updateRadioButtonDescText()
                mAlertDialog.dismiss()
            }
        }
        mAlertDialog.show()
    }

    /**
     * Inside this class, this enum shadows android.widget.RadioButton.
     */
    private enum class RadioButton {
        IMPORT_TO_MINECRAFT, SAVE_TO_MY_SKINS
    }

    /**
     * Parcelize generates the Parcelable code that carries both bitmaps through the arguments
     * bundle.
     */
    @Parcelize
    class SaveSkinDialogScreenArgs(
        val skinBitmap: Bitmap,
        val skinPreview: Bitmap
    ) : Parcelable, BaseScreenArgs

    companion object {

        /**
         * Stores the arguments under the exact key screenArgs reads.
         */
        fun newInstance(skinBitmap: Bitmap, skinPreview: Bitmap): SaveSkinDialog {
            return SaveSkinDialog().apply {
                arguments = bundleOf(
                    "fragment_base_screen_args" to SaveSkinDialogScreenArgs(skinBitmap, skinPreview)
                )
            }
        }
    }
}
