/*
 * Shows ShimmerUnlockC34Product in an IDE-only preview, as a fixed 100 dp square with preview
 * product state.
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
private fun UnlockC34ProductPreview1() {
    // The click handler is a remembered empty lambda, so taps do nothing and the same instance is
    // kept across recompositions.
    ShimmerUnlockC34Product(
        modifier = Modifier.size(100.dp),
        state = UnlockC34ProductState.previewState(),
        onProductClick = remember { {} },
    )
}
