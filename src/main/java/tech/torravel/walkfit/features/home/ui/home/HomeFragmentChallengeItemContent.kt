/*
 * Draws a challenge row as a full-width, 70 dp tall red box with the large shape of the Material
 * theme, and shows the toString() of the challenge type in its centre. Its type matches the
 * content parameter of HomeScreenContent, so it can be passed there instead of the injected card
 * provider.
 */
package tech.torravel.walkfit.features.home.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

internal val homeFragmentChallengeItemContent: @Composable (HomeScreenItem.ChallengeItem, Modifier) -> Unit =
    { item: HomeScreenItem.ChallengeItem,
      modifier: Modifier ->
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(70.dp)
                .background(Color.Red, MaterialTheme.shapes.large),
            contentAlignment = Alignment.Center,
        ) { Text(text = item.challengeType.toString()) }
    }
