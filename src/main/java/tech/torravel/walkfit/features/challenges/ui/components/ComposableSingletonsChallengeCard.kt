/*
 * Holds two composable lambdas stored as object properties, so each caller shares one instance
 * instead of building a new lambda; both draw a light grey rounded placeholder in the theme's
 * large shape.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Suppress("TestFunctionName", "ktlint")
internal object ComposableSingletonsChallengeCard {
    /**
     * Padding comes first in the chain, so it is outside the 160 dp height: the grey area is 160
     * dp tall and the full slot is 200 dp, with 20 dp of margin on every side.
     */
    val placeholderBoxLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .height(160.dp)
                .background(Color.LightGray, MaterialTheme.shapes.large)
                .fillMaxWidth(),
        )
    }

    /**
     * The BoxScope receiver is required by align(BottomCenter), which pins the box to the bottom
     * of the parent Box; the grey area is 180 dp tall, 220 dp with padding.
     */
    val placeholderBoxAlignedLambda: @Composable BoxScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .height(180.dp)
                .background(Color.LightGray, MaterialTheme.shapes.large)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        )
    }
}
