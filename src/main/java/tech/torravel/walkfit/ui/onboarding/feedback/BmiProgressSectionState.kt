/*
 * Holds the bmi, a progress step between 1 and 5, and one highlight color for each bmi band.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BmiProgressSectionState(
    val bmi: Double,
    val progress: Int,
    val normalColor: Color,
    val overweightColor: Color,
    val obeseColor: Color
)
