/*
 * Releases the semaphore and swallows any error, such as releasing more permits than were
 * acquired.
 */
package skin.editor.minecraft.core.extensions

import kotlinx.coroutines.sync.Semaphore

fun Semaphore.releaseQuietly() {
    try {
        this.release()
    } catch (t: Throwable) {
        // ignore exc
    }
}
