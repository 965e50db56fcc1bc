/*
 * Turns a BillingProductModel into display data, with the formatted price always present. It adds
 * an optional percentage saved against a reference product and an optional per-period price with
 * its currency. Each parser reads getPricingPhase. If the product has no pricing phase, toUiModel
 * returns null, and each discount is null unless the caller supplies its inputs.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

import com.android.billingclient.api.ProductDetails
import kotlin.math.round

data class BillingProductUiModel(
    val productDetails: ProductDetails,
    val formattedPrice: String,
    val discountPercentage: String?,
    val discountInCurrency: String?
)

fun BillingProductModel.toUiModel(
    productForParseDiscountPercentage: ProductDetails? = null,
    daysCountForParseDiscountPercentage: Int? = null,
    periodForParseDiscountInCurrency: Int? = null
): BillingProductUiModel? {
    val formattedPrice = parsePrice(productDetails) ?: return null
    return BillingProductUiModel(
        productDetails = productDetails,
        formattedPrice = formattedPrice,
        discountPercentage = if (productForParseDiscountPercentage == null
            || daysCountForParseDiscountPercentage == null) {
            null
        } else {
            // Only monthly and yearly products get a percentage, with their lengths fixed at 30
            // and 365 days. The caller supplies the day count of the reference product.
            when (this.product) {
                BillingAvailableProduct.MONTH_WITH_TRIAL -> {
                    parseDiscountPercentage(
                        productDetailsFirst = productForParseDiscountPercentage,
                        productDetailsSecond = this.productDetails,
                        firstDaysCount = daysCountForParseDiscountPercentage,
                        secondDaysCount = 30
                    )
                }
                BillingAvailableProduct.YEAR_WITH_TRIAL -> {
                    parseDiscountPercentage(
                        productDetailsFirst = productForParseDiscountPercentage,
                        productDetailsSecond = this.productDetails,
                        firstDaysCount = daysCountForParseDiscountPercentage,
                        secondDaysCount = 365
                    )
                }
                else -> null
            }
        },
        discountInCurrency = if (periodForParseDiscountInCurrency == null) {
            null
        } else {
            parseDiscountInCurrency(
                this.productDetails,
                formattedPrice,
                periodForParseDiscountInCurrency
            )
        }
    )
}

private fun parsePrice(productDetails: ProductDetails): String? {
    return productDetails.getPricingPhase()?.run { this.formattedPrice }
}

// Compares the per-day price of the second product with that of the first one.
private fun parseDiscountPercentage(
    productDetailsFirst: ProductDetails,
    productDetailsSecond: ProductDetails,
    firstDaysCount: Int,
    secondDaysCount: Int
): String? {
    val priceFirst = productDetailsFirst.getPricingPhase()?.run {
        this.priceAmountMicros
    } ?: return null
    val priceSecond = productDetailsSecond.getPricingPhase()?.run {
        this.priceAmountMicros
    } ?: return null
    // Both per-day prices use integer division on micros before the float ratio is taken. For
    // example, 1,990,000 over 7 days gives 284,285 per day, and 29,990,000 over 365 gives 82,164.
    // The ratio rounds to 29, so "71" is returned. If the second product costs more per day, the
    // result is negative.
    return (100 - round((priceSecond / secondDaysCount).toFloat() / (priceFirst / firstDaysCount) *
            100).toInt()).toString()
}

/**
 * Integer division runs first. For example, 29,990,000 micros over a period of 52 gives 576,730,
 * which is 0.57673 and is printed as "0.58" in the default locale.
 */
private fun parseDiscountInCurrency(
    productDetails: ProductDetails,
    formattedPrice: String,
    period: Int,
): String? {
    val price = productDetails.getPricingPhase()?.run {
        (this.priceAmountMicros / period / 1_000_000f)
    } ?: return null
    if (formattedPrice.isBlank()) return null
    // Keeps every character that is not a digit, separator or space, so "29,99 €" yields "€".
    val currency = StringBuilder().apply {
        formattedPrice.forEach {
            if (!it.isDigit() && it != '.' && it != ',' && it != ' ' && it != NO_BREAK_SPACE) {
                append(it)
            }
        }
    }.toString()
    // The currency symbol goes after the amount when the formatted price starts with a digit.
    val lastIndex = if (formattedPrice[0].isDigit()) {
        formattedPrice.run { length - 1 }
    } else {
        0
    }
    // Puts the currency first, as in "$ 0.58", when the price starts with a non-digit or is one
    // character long. Otherwise it puts the currency after the amount.
    return if (lastIndex == 0) {
        "$currency ${String.format("%.2f", price)}"
    } else {
        "${String.format("%.2f", price)} $currency"
    }
}

/**
 * Treated as spacing, so locales that format with a no-break space don't leak it into the
 * currency.
 */
private const val NO_BREAK_SPACE = '\u00A0'
