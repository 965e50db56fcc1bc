/*
 * Four static forwarders hand each call straight to its receiver, adding no checks, caching or
 * state of their own: one resolves a drawable resource through a themed context, and three read
 * the value a per-class cache holds for a given Class.
 */
package okio

import android.graphics.drawable.Drawable
import androidx.appcompat.view.ContextThemeWrapper
import kotlinx.coroutines.internal.`ClassValueCtorCache$cache$1`
import kotlinx.serialization.internal.`ClassValueCache$initClassValue$1`
import kotlinx.serialization.internal.`ClassValueParametrizedCache$initClassValue$1`

public object `NioSystemFileSystem$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    public fun m(contextThemeWrapper: ContextThemeWrapper, i: Int): Drawable? {
        // The result is nullable, so callers must handle a missing drawable.
        return contextThemeWrapper.getDrawable(i)
    }

    @JvmStatic
    public fun m(classValueCtorCacheCache: `ClassValueCtorCache$cache$1`, cls: Class<*>): Any? {
        return classValueCtorCacheCache.get(cls)
    }

    @JvmStatic
    public fun m(classValueCacheInitClassValue: `ClassValueCache$initClassValue$1`, cls: Class<*>): Any? {
        return classValueCacheInitClassValue.get(cls)
    }

    @JvmStatic
    public fun m(classValueParametrizedCacheInitClassValue: `ClassValueParametrizedCache$initClassValue$1`, cls: Class<*>): Any? {
        return classValueParametrizedCacheInitClassValue.get(cls)
    }
}
