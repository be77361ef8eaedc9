/*
 * Renders the occasion list filling the available space, with Vacation fixed as the current value
 * and a remembered no-op click handler, so tapping an item changes nothing.
 */
package tech.torravel.walkfit.ui.onboarding.occasion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import tech.torravel.walkfit.models.user.enums.Occasion

@Composable
internal fun occasionScreenLambda() {
    val occasion = Occasion.Vacation
    val onAnswerClick: (Occasion) -> Unit = remember { {} }
    OccasionList(
        currentValue = occasion,
        onItemClick = onAnswerClick,
        modifier = Modifier
            .fillMaxSize(),
    )
}
