/*
 * Previews UnlockC34ProductFeatureRow by itself, passing it only a modifier.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

@Preview
@Composable
private fun UnlockC34ProductPreview6() {
    // The background comes after size in the chain, so the d_500 color fills exactly the 100 dp
    // square behind the row.
    UnlockC34ProductFeatureRow(
        modifier = Modifier
            .size(100.dp)
            .background(colorResource(id = R.color.d_500), RectangleShape),
    )
}
