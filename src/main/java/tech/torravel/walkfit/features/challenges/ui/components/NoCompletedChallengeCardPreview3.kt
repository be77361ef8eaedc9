/*
 * Renders NoCompletedChallengeCard with 8 dp of padding and no other arguments.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("TestFunctionName", "ktlint")
internal object NoCompletedChallengeCardPreview3 {
    @Composable
    operator fun invoke() {
        NoCompletedChallengeCard(modifier = Modifier.padding(8.dp))
    }
}
