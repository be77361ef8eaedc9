package tech.torravel.walkfit.features.workout.ui.activity_summary

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.WorkoutInfoListItemsScope
import tech.torravel.walkfit.components_compose.WorkoutInfoRow
import tech.torravel.walkfit.features.workout.R
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

/**
 * Renders one WorkoutInfoItem as a row, with its two values as the primary and secondary fields.
 */
private val itemsLambda: @Composable WorkoutInfoListItemsScope.(WorkoutInfoItem) -> Unit = { item ->
    WorkoutInfoRow(
        leadingIconId = item.title,
        primaryField = item.firstValue,
        secondaryField = item.secondValue,
        null
    )
}

/**
 * Fixed sample selections (liked, hard) drawn on the theme background colour.
 */
private val feedbackOptionsLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
        FeedbackSection(
            selectedLikeOption = FeedbackLikeOption.YES,
            selectedDifficultyOption = FeedbackDifficultyOption.HARD,
            null
        )
    }
}

/**
 * Same as the section above, but with no like option chosen, showing the unselected state.
 */
private val difficultyOptionsLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
        FeedbackSection(
            selectedLikeOption = null,
            selectedDifficultyOption = FeedbackDifficultyOption.HARD,
            null
        )
    }
}

/**
 * Feedback header with the info icon and a hard-coded label.
 */
private val feedbackTitleLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
        FeedbackItem(
            icon = R.drawable.ic_info_fill,
            text = "Feedback"
        )
    }
}
