package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

/**
 * Shows UnlockC33IconBadge alone inside a 100 dp box with a white rectangular background.
 */
internal class UnlockC33ProductLambda3 {
    @Composable
    operator fun invoke() {
        // The background comes after size in the chain, so the white fill covers the whole 100 dp
        // box behind the badge.
        UnlockC33IconBadge(
            Modifier
                .size(100.dp)
                .background(colorResource(id = R.color.white), RectangleShape)
        )
    }
}
