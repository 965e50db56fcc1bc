/*
 * Broadcasts unlocked skin ids to every current collector through one shared flow held by a
 * singleton, so all injection sites see the same stream.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.viewmodel

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class SkinUnlockShareModule @Inject constructor() {

    /**
     * No replay and no buffer: an id emitted while nobody collects is lost, and emit suspends
     * until every active collector has taken it.
     */
    private val _skinIdUnlockFlow = MutableSharedFlow<Int>()
    val skinIdUnlockFlow: SharedFlow<Int> = _skinIdUnlockFlow.asSharedFlow()

    /**
     * Suspends the caller until every current subscriber has received the id.
     */
    suspend fun skinUnlocked(skinId: Int) {
        _skinIdUnlockFlow.emit(skinId)
    }
}
