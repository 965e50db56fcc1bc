/*
 * Wraps a creator lambda as a ViewModelProvider.Factory so view models with constructor arguments
 * can be built.
 */
package skin.editor.minecraft.app.main.presentation.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<VM : ViewModel>(private val viewModelCreator: () -> VM) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModelCreator()
        // The requested class is ignored, so a type mismatch fails only where the result is used.
        return viewModel as T
    }
}
