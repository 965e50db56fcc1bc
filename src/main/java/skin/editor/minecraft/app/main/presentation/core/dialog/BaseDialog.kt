/*
 * Shared base of the app's dialog fragments: subclasses name a layout and a ViewBinding, and the
 * base inflates that layout unattached and shows the dialog under a tag derived from the concrete
 * class.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Dialog fragment that inflates the layout viewId; subclasses bind it in onViewCreated.
 */
abstract class BaseDialog : DialogFragment() {

    @get:LayoutRes
    abstract val viewId: Int

    abstract val binding: ViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(viewId, container, false)

    fun show(manager: FragmentManager) {
        // The tag is the class's simple name, so two dialogs of one class share it.
        show(manager, this::class.java.simpleName)
    }
}
