/*
 * Renders GraphPagePreview inside ThemedSurface each time this function object is invoked.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.runtime.Composer
import tech.torravel.walkfit.components_compose.ThemedSurface

private class GraphPagePreviewRecompose(
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        ThemedSurface {
            GraphPagePreview()
        }
    }
}
