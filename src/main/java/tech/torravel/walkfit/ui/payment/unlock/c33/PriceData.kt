/*
 * Holds a price and its period label; @Immutable marks it unchanging for Compose.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Immutable

@Immutable
internal data class PriceData(
    val price: Double,
    val pricePeriod: String
)
