/*
 * Holds composable lambdas as fields of one object, so each is built once and reused rather than
 * recreated on every composition. Two of them render a WorkoutInfoItem row, and the rest pair a
 * feedback composable with fixed arguments, each wrapped by a Surface lambda that passes it as
 * content.
 */
package tech.torravel.walkfit.ui.history.summary

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.WorkoutInfoListItem
import tech.torravel.walkfit.components_compose.WorkoutInfoListItemsScope
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

// Shared composable lambdas for the history activity summary screen.
object ComposableSingletonsHistoryActivitySummaryFragmentKt {

    /**
     * Maps a WorkoutInfoItem to a row by passing its icon, title and value in that order.
     */
    @JvmField
    val workoutExerciseDetailsItem: @Composable WorkoutInfoListItemsScope.(WorkoutInfoItem) -> Unit = { item ->
        WorkoutInfoListItem(item.icon, item.title, item.value)
    }

    /**
     * Has the same body as workoutExerciseDetailsItem, so both lists draw identical rows.
     */
    @JvmField
    val freeWalkSplitsItem: @Composable WorkoutInfoListItemsScope.(WorkoutInfoItem) -> Unit = { item ->
        WorkoutInfoListItem(item.icon, item.title, item.value)
    }

    /**
     * Fixed sample with a YES like answer and HARD difficulty.
     */
    @JvmField
    val feedbackSectionLikedContent: @Composable () -> Unit = {
        FeedbackSection(FeedbackLikeOption.YES, FeedbackDifficultyOption.HARD)
    }

    @JvmField
    val feedbackSectionLikedPreview: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.a(), content = feedbackSectionLikedContent)
    }

    /**
     * Passes null as the like option to show the state where no like answer is set.
     */
    @JvmField
    val feedbackSectionNoLikeContent: @Composable () -> Unit = {
        FeedbackSection(null, FeedbackDifficultyOption.HARD)
    }

    @JvmField
    val feedbackSectionNoLikePreview: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.a(), content = feedbackSectionNoLikeContent)
    }

    @JvmField
    val feedbackHeaderContent: @Composable () -> Unit = {
        FeedbackHeader("Feedback", R.drawable.emoji_like_32)
    }

    /**
     * Like the other Surface wrappers, draws the content over the colour returned by
     * MaterialTheme.colors.a().
     */
    @JvmField
    val feedbackHeaderPreview: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.a(), content = feedbackHeaderContent)
    }
}
