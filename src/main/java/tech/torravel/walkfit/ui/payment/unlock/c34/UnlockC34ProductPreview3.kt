/*
 * Previews PulsarUnlockC34Product with visible set to false, so it can be compared with the
 * visible case in UnlockC34ProductPreview2.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun UnlockC34ProductPreview3() {
    // Padding is chained after size on the product's own modifier, so the 8 dp is taken from
    // inside the 100 dp square.
    PulsarUnlockC34Product(
        modifier = Modifier
            .size(100.dp)
            .padding(8.dp),
        state = UnlockC34ProductState.previewState(),
        onProductClick = remember { {} },
        visible = false,
    )
}
