/*
 * Captures the height screen's inputs and callbacks, and Content() calls ObHeightDScreenContent
 * with them; the height is nullable, so an unset value passes through as null.
 */
package tech.torravel.walkfit.ui.onboarding.height.dscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.common.models.tools.Units

private class HeightScreenLambda(
    private val height: Double?,
    private val units: Units,
    private val isMale: Boolean,
    private val onContinueClick: () -> Unit,
    private val onUnitsChange: (Units) -> Unit,
    private val onHeightChange: (Double) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) {
    @Composable
    fun Content() {
        // The callbacks passed on are the same instances held in the fields, so calls from the
        // screen reach the creator's lambdas directly.
        ObHeightDScreenContent(
            height = height,
            units = units,
            isMale = isMale,
            onContinueClick = onContinueClick,
            onUnitsChange = onUnitsChange,
            onHeightChange = onHeightChange,
            modifier = modifier
        )
    }
}
