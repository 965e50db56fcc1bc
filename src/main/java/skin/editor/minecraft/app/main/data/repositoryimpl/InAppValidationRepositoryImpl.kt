/*
 * Validates a subscription purchase through the remote API and wraps the outcome in the domain
 * Result type. The single suspend method copies each field of the parameters model into a named
 * API argument, then maps the response to the domain model. A failure in either the network call
 * or that mapping is returned as Result.Failure rather than thrown.
 */
package skin.editor.minecraft.app.main.data.repositoryimpl

import javax.inject.Inject
import javax.inject.Singleton

import skin.editor.minecraft.app.main.data.network.api.InAppValidationApi
import skin.editor.minecraft.app.main.data.network.model.InAppValidationResponse
import skin.editor.minecraft.app.main.data.network.model.toInAppValidationModel
import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.InAppValidationModel
import skin.editor.minecraft.app.main.domain.entity.InAppValidationParametersModel
import skin.editor.minecraft.app.main.domain.repository.InAppValidationRepository

@Singleton
class InAppValidationRepositoryImpl @Inject constructor(private val inAppValidationApi: InAppValidationApi) :
    InAppValidationRepository {
    /**
     * Callers get no exception from this method. The outer try covers the request and the inner
     * try covers the conversion, so both end as Result.Failure carrying the caught exception.
     */
    override suspend fun validateSubscription(parameters: InAppValidationParametersModel): Result<InAppValidationModel> {
        try {
            // Arguments are passed by name, so the order of fields in the parameters model does
            // not have to match the API's parameter order.
            val inAppValidationResponse: InAppValidationResponse =
                inAppValidationApi.validateSubscription(
                    packageName = parameters.packageName,
                    productId = parameters.productId,
                    purchaseToken = parameters.purchaseToken,
                    advertisingId = parameters.advertisingId,
                    appMetricaId = parameters.appMetricaId,
                    appsflyerId = parameters.appsflyerId,
                    adjustId = parameters.adjustId,
                    gamecenterId = parameters.gamecenterId,
                    purchaseCurrency = parameters.purchaseCurrency,
                    purchaseRevenue = parameters.purchaseRevenue,
                    purchasesQuantity = parameters.purchasesQuantity,
                    appsflyerContentType = parameters.appsflyerContentType,
                    appsflyerContentId = parameters.appsflyerContentId,
                    osVersion = parameters.osVersion,
                    appVersion = parameters.appVersion,
                )
            return try {
                Result.Success(inAppValidationResponse.toInAppValidationModel())
            } catch (e: Exception) {
                Result.Failure(e)
            }
        } catch (e: Exception) {
            return Result.Failure(e)
        }
    }

}
