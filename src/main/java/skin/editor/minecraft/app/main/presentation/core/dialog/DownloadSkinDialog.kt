/*
 * Dialog that lets the user choose where a skin comes from: their own skin from the gallery or the
 * Steve skin. The radio group keeps radioButtonChecked current. The confirm click reads it, calls
 * the matching listener method and dismisses. Cancel only dismisses.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.os.Bundle
import android.view.View

import skin.editor.minecraft.R
import skin.editor.minecraft.databinding.DialogDownloadSkinBinding

class DownloadSkinDialog : BaseDialog() {

    override lateinit var binding: DialogDownloadSkinBinding

    /**
     * Defaults to MY_SKIN, so confirming without touching the radio group takes the gallery path.
     */
    private var radioButtonChecked: RadioButton = RadioButton.MY_SKIN

    /**
     * Set only through newInstance. When it is null, confirm still dismisses but reports nothing.
     */
    private var onSkinDownloadPlaceListener: OnSkinDownloadPlaceListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that already exists, so binding must not be used before this runs.
        binding = DialogDownloadSkinBinding.bind(requireView())
        setupButton()
    }

    private fun setupButton() {
        with(binding) {
            cancelTextView.setOnClickListener {
                dismiss()
            }
            confirmTextView.setOnClickListener {
                when (radioButtonChecked) {
                    RadioButton.MY_SKIN -> {
                        onSkinDownloadPlaceListener?.downloadSkinFromGallery()
                        dismiss()
                    }
                    RadioButton.STEVE_SKIN -> {
                        onSkinDownloadPlaceListener?.downloadSteveSkin()
                        dismiss()
                    }
                }
            }
            // An id matching neither button leaves the previous choice unchanged.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    mySkinRadioButton.id -> {
                        radioButtonChecked = RadioButton.MY_SKIN
                    }
                    steveSkinRadioButton.id -> {
                        radioButtonChecked = RadioButton.STEVE_SKIN
                    }
                }
            }
        }
    }

    override val viewId: Int
        get() = R.layout.dialog_download_skin

    interface OnSkinDownloadPlaceListener {

        fun downloadSteveSkin()

        fun downloadSkinFromGallery()

    }

    companion object {
        fun newInstance(onSkinDownloadPlaceListener: OnSkinDownloadPlaceListener): DownloadSkinDialog {
            return DownloadSkinDialog().apply {
                this.onSkinDownloadPlaceListener = onSkinDownloadPlaceListener
            }
        }
    }

    private enum class RadioButton { MY_SKIN, STEVE_SKIN }

}
