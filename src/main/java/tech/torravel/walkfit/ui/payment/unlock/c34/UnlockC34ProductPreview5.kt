/*
 * Previews UnlockC34Product at 100 dp with visible set to false, preview product state and a no-op
 * click handler.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun UnlockC34ProductPreview5() {
    // Apart from the visible flag, this call matches UnlockC34ProductPreview4, so any difference
    // between the two previews comes from that flag.
    UnlockC34Product(
        visible = false,
        modifier = Modifier.size(100.dp),
        productState = UnlockC34ProductState.previewState(),
        onProductClick = remember { {} },
    )
}
