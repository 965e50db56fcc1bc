/*
 * Stores subscription state as Gson JSON in a private SharedPreferences file under three keys: a
 * list of active purchase records, a list of purchase and product-details pairs waiting for
 * acknowledgement, and one validation parameters model. getInstance lazily creates one shared
 * instance. Every getter parses the stored string again on each call and returns null or an empty
 * list when it cannot. Every writer serializes the value and saves it with apply(), which does not
 * wait for the disk write. The acknowledgement list is changed by reading it, editing it by
 * purchase token and writing the whole list back.
 */
package skin.editor.minecraft.core.subscription

import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel
import skin.editor.minecraft.core.subscription.validation.model.PurchaseValidationParametersModel

class SubscriptionPreferenceManager private constructor(
    context: Context
) {
    companion object {
        const val ACTIVE_PURCHASES = "ACTIVE_PURCHASES"
        const val PURCHASES_TO_ACKNOWLEDGE = "PURCHASES_TO_ACKNOWLEDGE"
        const val SUBSCRIPTION_TO_VALIDATE = "SUBSCRIPTION_TO_VALIDATE"
        private const val SHARED_PREFERENCES_SUBSCRIPTION_FILE_NAME = "subscription_prefs"

        @Volatile
        private var instance: SubscriptionPreferenceManager? = null
        fun getInstance(context: Context): SubscriptionPreferenceManager {
            return instance ?: synchronized(this) {
                instance ?: SubscriptionPreferenceManager(context).also { instance = it }
            }
        }
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_SUBSCRIPTION_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing is stored, because Gson gives null for a null string. It also
     * returns null when the stored JSON cannot be parsed into the list.
     */
    fun getActivePurchases(): List<PurchaseRecordModel>? {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PurchaseRecordModel objects rather than plain maps.
        object : TypeToken<List<PurchaseRecordModel>>() {}.type.let { type ->
            return try {
                val gson = Gson().fromJson<List<PurchaseRecordModel>>(
                    preferences.getString(ACTIVE_PURCHASES, null),
                    type
                )
                gson
            } catch (e: Exception) {
                null
            }
        }
    }

    fun updateActivePurchases(models: List<PurchaseRecordModel>) {
        object : TypeToken<List<PurchaseRecordModel>>() {}.type.let { type ->
            preferences.edit().putString(ACTIVE_PURCHASES, Gson().toJson(models, type)).apply()
        }
    }

    /**
     * Never returns null. The elvis covers a null parse result, such as the "" default when the
     * key is missing, and the catch covers malformed JSON.
     */
    fun getPurchasesToAcknowledge(): List<Pair<Purchase, ProductDetails?>> {
        return object : TypeToken<List<Pair<Purchase, ProductDetails?>>>() {}.type.let { type ->
            try {
                Gson().fromJson(preferences.getString(PURCHASES_TO_ACKNOWLEDGE, ""), type)

            } catch (e: Exception) {
                emptyList()
            }
        } ?: emptyList()
    }

    fun putPurchaseToAcknowledge(purchase: Purchase, productDetails: ProductDetails?) {
        val purchases = getPurchasesToAcknowledge().toMutableList()
        // Purchases are matched only by purchaseToken. If a pair with this token is already
        // stored, nothing is written, so the first stored productDetails is kept.
        val purchaseToAcknowledge = purchases.firstOrNull { (purchaseItem, _) ->
            purchase.purchaseToken == purchaseItem.purchaseToken
        }
        if (purchaseToAcknowledge != null) {
            return
        }
        purchases.add(Pair(purchase, productDetails))
        preferences
            .edit()
            .putString(PURCHASES_TO_ACKNOWLEDGE, convertPurchasesToAcknowledgeToJson(purchases.toList()))
            .apply()
    }

    /**
     * Rewrites the list without any entry whose token matches. If none matches, the same list is
     * written back unchanged.
     */
    fun putAwayPurchaseToAcknowledge(purchase: Purchase) {
        preferences
            .edit()
            .putString(PURCHASES_TO_ACKNOWLEDGE, convertPurchasesToAcknowledgeToJson(
                getPurchasesToAcknowledge().filter { (purchaseItem, _) ->
                    purchase.purchaseToken != purchaseItem.purchaseToken
                }
            ))
            .apply()
    }

    private fun convertPurchasesToAcknowledgeToJson(purchases: List<Pair<Purchase, ProductDetails?>>): String {
        // Uses the same type shape that getPurchasesToAcknowledge reads, so stored pairs
        // round-trip into the same structure.
        return object : TypeToken<List<Pair<Purchase, ProductDetails?>>>() {}.type.let { type ->
            return Gson().toJson(purchases, type)
        }
    }

    fun getSubscriptionToValidate(): PurchaseValidationParametersModel? {
        object : TypeToken<PurchaseValidationParametersModel>() {}.type.let { type ->
            return try {
                Gson().fromJson<PurchaseValidationParametersModel>(
                    preferences.getString(SUBSCRIPTION_TO_VALIDATE, null),
                    type
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Replaces any model stored before, because only one is kept at a time.
     */
    fun putSubscriptionToValidate(model: PurchaseValidationParametersModel) {
        object : TypeToken<PurchaseValidationParametersModel>() {}.type.let { type ->
            preferences.edit().putString(SUBSCRIPTION_TO_VALIDATE, Gson().toJson(model, type)).apply()
        }
    }

    fun putAwaySubscriptionToValidate() {
        // Writing null to SharedPreferences removes the key, so getSubscriptionToValidate then
        // returns null.
        preferences.edit().putString(SUBSCRIPTION_TO_VALIDATE, null).apply()
    }
}
