/*
 * Gives fragments a lazy view model delegate that builds through ViewModelFactory and is scoped to
 * the fragment itself.
 */
@file:JvmName("ViewModelFactoryKt")

package skin.editor.minecraft.app.main.presentation.core.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> Fragment.viewModelCreator(
    noinline creator: () -> VM
): Lazy<VM> {
    // The creator runs only when the fragment's store lacks this view model, not on every access.
    return viewModels<VM>(
        factoryProducer = {
            ViewModelFactory(creator)
        }
    )
}
