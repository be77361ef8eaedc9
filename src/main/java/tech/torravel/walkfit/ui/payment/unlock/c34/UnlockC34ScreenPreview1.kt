/*
 * Draws one UnlockButton for each ScreenConfig.Payment.Unlock.C34.ButtonTitle constant, stacked in
 * a start-aligned Column, so every button title variant can be checked in a single IDE preview.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.models.testania.ScreenConfig

@Preview
@Composable
private fun UnlockC34ScreenPreview1() {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // entries yields the enum constants in declaration order, and each one gets its own
        // bordered box with 8 dp of inner padding so the variants stay visibly apart.
        ScreenConfig.Payment.Unlock.C34.ButtonTitle.entries.forEach { title ->
            Column(
                modifier = Modifier
                    .border(width = 1.dp, color = Color.DarkGray, shape = RectangleShape)
                    .padding(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // String interpolation prints the constant's name above its button, labeling which
                // title type produced it.
                Text(text = "$title")
                // Each loop pass makes its own remembered empty lambda, and the 4 dp top padding
                // separates the button from the label above it.
                UnlockButton(
                    title = title,
                    onClick = remember { {} },
                    modifier = Modifier
                        .padding(top = 4.dp),
                )
            }
        }
    }
}
