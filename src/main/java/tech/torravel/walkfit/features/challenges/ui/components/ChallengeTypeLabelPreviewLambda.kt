/*
 * A function object taking a composer and change flags, which draws ChallengeTypeLabel inside 16dp
 * padding or skips to the group end.
 */
package tech.torravel.walkfit.features.challenges.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ChallengeTypeLabelPreviewLambda : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Skips only when the masked flags equal 0b0010 and the composer allows skipping; for example,
    // changed = 0b0110 masks to 0b0010.
    if (changed and 0b1011 != 0b0010 || composer.skipping.not()) {
    // No challenge type is supplied here, so this always fails with a NullPointerException
    ChallengeTypeLabel(modifier = Modifier.padding(16.dp), type = ((null as? tech.torravel.walkfit.models.challenges.ChallengeType)!!))
    } else {
    composer.skipToGroupEnd()
    }
  }
}
