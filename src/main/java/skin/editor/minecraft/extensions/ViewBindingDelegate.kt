package skin.editor.minecraft.extensions

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Reified B lets the delegate receive the binding class without callers passing it.
 */
inline fun <reified B : ViewBinding> Fragment.viewBinding() =
    ViewBindingDelegate(this, B::class.java)
