/*
 * Hosts BmiContent in a plain Layout driven by a ConstraintLayout Measurer, with the measurer,
 * scope, constraint set and two states remembered so they survive recomposition. The content
 * writes sizeState on each composition and calls ToggleOffsetAction when its helpers hash changes.
 * BmiMeasurePolicy reads both states, so either write leads to a new measure or placement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

@Composable
fun BmiDescriptionSectionContent(
    state: BmiDescriptionSectionState,
) {
    val modifier = Modifier.fillMaxSize(1f)
    val density = LocalDensity.current
    val measurer = remember { Measurer(density) }
    val constraintLayoutScope = remember { ConstraintLayoutScope() }
    val callbackOffsetState = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(constraintLayoutScope) }
    // neverEqualPolicy makes every write of Unit count as a change; with the default policy,
    // assigning the same Unit again would never invalidate the measure.
    val sizeState = remember { mutableStateOf(Unit, neverEqualPolicy()) }

    val measurePolicy =
        remember(measurer, 257) {
            BmiMeasurePolicy(sizeState, measurer, constraintSet, callbackOffsetState)
        }
    val toggleOffsetAction = remember { ToggleOffsetAction(callbackOffsetState, constraintSet) }
    val semanticsMeasurer = remember(measurer) { SemanticsMeasurer(measurer) }
    Layout(
        content = {
            BmiContent(
                sizeState,
                constraintLayoutScope,
                toggleOffsetAction,
                state,
            )
        },
        modifier = modifier.semantics(
            mergeDescendants = false,
            properties = semanticsMeasurer,
        ),
        measurePolicy = measurePolicy,
    )
}
