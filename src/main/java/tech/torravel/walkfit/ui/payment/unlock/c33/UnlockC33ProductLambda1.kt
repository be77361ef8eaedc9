/*
 * Shows UnlockC33Product in its highlighted state at a fixed 100 dp size, using preview product
 * data and a click handler that does nothing.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class UnlockC33ProductLambda1 {
    @Composable
    operator fun invoke() {
        UnlockC33Product(
            modifier = Modifier.size(100.dp),
            product = UnlockC33ProductState.preview(),
            isHighlighted = true,
            onProductClick = {}
        )
    }
}
