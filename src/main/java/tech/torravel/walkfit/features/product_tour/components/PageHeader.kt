/*
 * Shows the current tour page's title and subtitle in a column with 16 dp padding and 8 dp between
 * them. Each of the two cross-fades whenever the shared transition moves to another page type.
 */
package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.features.product_tour.model.ProductTourPageType

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PageHeader(
    transition: Transition<ProductTourPageType>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Both crossfades follow the same transition, so title and subtitle change together. Each
        // Crossfade calls pageTypeTitle or pageTypeSubtitle with the page type it is drawing, so
        // during a fade it calls them for both the old type and the new one.
        transition.Crossfade(
            Modifier.fillMaxWidth(),
            content = pageTypeTitle
        )
        MediumContentAlphaProvider {
            transition.Crossfade(
                Modifier.fillMaxWidth(),
                content = pageTypeSubtitle
            )
        }
    }
}
