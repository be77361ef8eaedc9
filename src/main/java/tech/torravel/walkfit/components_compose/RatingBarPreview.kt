/*
 * Preview of RatingBar at full width inside 16 dp padding with a fixed rating of 3; the change
 * callback discards its value, so the shown rating stays 3.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun RatingBarPreview() {
    RatingBar(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        rating = 3,
        onRatingChange = remember { { _: Int -> } },
    )
}
