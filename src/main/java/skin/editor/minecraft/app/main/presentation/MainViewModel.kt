/*
 * Exposes the main screen's state by mapping the subscription manager's purchase state to
 * MainState, and launches background work on viewModelScope: price preparation at construction and
 * NewApiService config preparation on request.
 */
package skin.editor.minecraft.app.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import skin.editor.minecraft.common.contentlimited.ContentLimitedManagerImpl
import skin.editor.minecraft.core.contentlimited.ContentLimitedManager
import skin.editor.minecraft.core.subscription.ActivePurchasesState
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.utils.NewApiService

@HiltViewModel
class MainViewModel @Inject constructor(
    subscriptionManager: SubscriptionManager,
    private val contentLimitedManager: ContentLimitedManager
) : ViewModel() {

    /**
     * Runs before uiState is assigned, as Kotlin initializes in declaration order; the job it
     * starts does not read uiState.
     */
    init {
        prepareContentLimitedManager()
    }

    val uiState: Flow<MainState> = subscriptionManager.activePurchaseState.map { platformActivePurchasesState ->
        when(platformActivePurchasesState) {
            is ActivePurchasesState.Initialized -> {
                // The second flag is always the negation of the first, so true gives
                // Initialize(true, false).
                MainState.Initialize(platformActivePurchasesState.hasActivePurchases, !platformActivePurchasesState.hasActivePurchases)
            }
            ActivePurchasesState.Pending -> {
                MainState.Pending
            }
        }
    }

    fun prepareAdsConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            NewApiService.prepareConfig()
        }
    }

    private fun prepareContentLimitedManager() {
        // Only a ContentLimitedManagerImpl is prepared; any other implementation makes the cast
        // null and the job does nothing.
        viewModelScope.launch(Dispatchers.Default) {
            (contentLimitedManager as? ContentLimitedManagerImpl)?.prepareSubPrices()
        }
    }

}
