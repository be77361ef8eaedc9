/*
 * Supplies preview parameter values of intensity description data; the sequence is empty, so
 * previews get no samples.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class DataProvider : PreviewParameterProvider<PersonalGoalsItems.IntensityDescriptionData> {
    override val values: Sequence<PersonalGoalsItems.IntensityDescriptionData>
        get() = emptySequence()
}
