/*
 * Picks how a product label is drawn: id 0 uses UpperCaseAutoSizeText, and every other id uses
 * ProductText.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.ui.payment.unlock.c34.ProductText

internal class ProductTextComposeAdapter(private val id: Int, private val text: String) {
    @Composable
    operator fun invoke() {
        when (id) {
            0x00 -> UpperCaseAutoSizeText(text)
            else -> ProductText(text)
        }
    }
}
