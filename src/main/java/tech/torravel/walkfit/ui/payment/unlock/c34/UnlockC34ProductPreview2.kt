/*
 * Previews PulsarUnlockC34Product with visible set to true, placed inside a padded Box and given
 * preview state and a no-op click handler.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun UnlockC34ProductPreview2() {
    // The 8 dp padding is on the outer Box, so the 100 dp product keeps its full size and gets
    // space around it.
    Box(Modifier.padding(8.dp)) {
        PulsarUnlockC34Product(
            modifier = Modifier.size(100.dp),
            state = UnlockC34ProductState.previewState(),
            onProductClick = remember { {} },
            visible = true,
        )
    }
}
