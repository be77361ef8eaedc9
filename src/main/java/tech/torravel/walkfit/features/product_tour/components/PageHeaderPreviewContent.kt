/*
 * Renders PageHeader with a transition whose target state is null. The transition goes through an
 * unchecked cast to the page type transition that PageHeader expects.
 */
package tech.torravel.walkfit.features.product_tour.components

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.features.product_tour.model.ProductTourPageType

private class PageHeaderPreviewContent {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        PageHeader(
            transition = updateTransition<ProductTourPageType?>(targetState = null)
                as Transition<ProductTourPageType>,
            modifier = Modifier
        )
    }
}
