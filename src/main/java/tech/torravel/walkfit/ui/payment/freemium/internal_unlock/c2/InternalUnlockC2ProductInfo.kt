/*
 * Holds every text the product card, disclaimer and button display. A null priceThroughPart,
 * billingInfo or buttonMessage skips the strike line, the billing row or the second button line.
 */
package tech.torravel.walkfit.ui.payment.freemium.internal_unlock.c2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

@Immutable
internal data class InternalUnlockC2ProductInfo(
    val discount: String,
    val period: String,
    val priceInfo: AnnotatedString,
    val priceThroughPart: String?,
    val billingInfo: AnnotatedString?,
    val purchaseDisclaimer: String,
    val buttonMessage: String?,
) {

    companion object
}
