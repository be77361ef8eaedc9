/*
 * Renders LockedChallengeCard with a message resolved from R.string.common_march, a count of 10
 * and 20 dp of padding.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R

@Suppress("TestFunctionName", "ktlint")
internal object LockedChallengeCardPreview1 {
    @Composable
    operator fun invoke() {
        // stringResource reads the current configuration's resources, so the message text is
        // resolved at composition time.
        LockedChallengeCard(
            message = stringResource(R.string.common_march),
            count = 10,
            modifier = Modifier.padding(20.dp),
        )
    }
}
