/*
 * Supplies a fragment property delegate: viewBinding() captures the reified binding class so
 * callers need no Class argument, and the delegate caches one binding for each view lifecycle.
 */
package skin.editor.minecraft.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

inline fun <reified B : ViewBinding> Fragment.viewBinding() =
    ViewBindingDelegate(this, B::class.java)

/**
 * Binds the fragment's view with the binding class's static bind(View) on first read and drops the
 * binding when the view is destroyed.
 */
class ViewBindingDelegate<B : ViewBinding>(
    private val fragment: Fragment,
    private val bindingClass: Class<B>,
) : ReadOnlyProperty<Fragment, B> {

    private var binding: B? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): B {
        // Reading before the fragment has a view throws from requireView(); after onDestroy clears
        // the cache, the next read binds the current view again.
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val newBinding = bindingClass.getMethod("bind", View::class.java)
            .invoke(null, fragment.requireView()) as B
        // The observer is attached to viewLifecycleOwner rather than the fragment, so a recreated
        // view gets a fresh binding instead of the stale one.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = newBinding
        return newBinding
    }
}
