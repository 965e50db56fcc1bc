/*
 * Adapts a creator lambda to ViewModelProvider.Factory, so a ViewModel that needs constructor
 * arguments can still be obtained through a ViewModelProvider.
 */
package skin.editor.minecraft.core.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<VM : ViewModel>(
    private val viewModelCreator: () -> VM
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and whatever the lambda returns is cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelCreator() as T
}
