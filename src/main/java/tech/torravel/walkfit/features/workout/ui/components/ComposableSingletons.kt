/*
 * Holds ready-made composable lambdas that render the workout completion components with fixed
 * sample data and local state. Each "Content" lambda builds one component, and it keeps any
 * selection in remembered state so that taps update what is shown. The matching "Surface" lambda
 * wraps that content in a Material Surface. The holders are grouped by component area into nested
 * objects, and each lambda is exposed with @JvmStatic. A Surface lambda reads its content property
 * only when it runs, so the order of declarations inside an object does not matter.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

/**
 * Nothing here holds shared mutable state, because every remembered value belongs to the
 * composition that runs the lambda.
 */
object ComposableSingletons {

    /**
     * A surface lambda here refers to its content lambda by property name, as
     * selectableItemSurface does with selectableItemContent declared further down.
     */
    object CompleteFeedbackKt {
        //region feedbackPagerContent
        @JvmStatic
        val feedbackPagerContent: @Composable () -> Unit = {
            Column {
                // Starts as null so that the pager first appears with no difficulty chosen;
                // remember keeps the choice across recompositions.
                var difficulty by remember { mutableStateOf<FeedbackDifficultyOption?>(null) }
                // Like difficulty, this starts unanswered, and it lives here rather than in the
                // pager so the caller owns both answers.
                var like by remember { mutableStateOf<FeedbackLikeOption?>(null) }
                // The pager only shows the values it is given, so the callbacks must write back
                // into the remembered state or taps would have no visible effect.
                CompleteFeedbackPager(
                    difficulty = difficulty,
                    onDifficultyChange = { difficulty = it },
                    like = like,
                    onLikeChange = { like = it }
                )
            }
        }
        //endregion

        //region selectableItemSurface
        @JvmStatic
        val selectableItemSurface: @Composable () -> Unit = {
            Surface(content = selectableItemContent)
        }
        //endregion

        //region feedbackPagerSurface
        @JvmStatic
        val feedbackPagerSurface: @Composable () -> Unit = {
            Surface(content = feedbackPagerContent)
        }
        //endregion

        //region likeFeedbackContent
        @JvmStatic
        val likeFeedbackContent: @Composable () -> Unit = {
            Column {
                // A separate remembered value from the one in feedbackPagerContent, so the two
                // lambdas never share a selection.
                var like by remember { mutableStateOf<FeedbackLikeOption?>(null) }
                // The lambda passed here writes the chosen option back into the state, which is
                // why the component redraws after a selection.
                LikeFeedback(like = like, onLikeChange = { like = it })
            }
        }
        //endregion

        //region likeFeedbackSurface
        @JvmStatic
        val likeFeedbackSurface: @Composable () -> Unit = {
            Surface(color = MaterialTheme.colors.surface, content = likeFeedbackContent)
        }
        //endregion

        //region difficultyFeedbackContent
        @JvmStatic
        val difficultyFeedbackContent: @Composable () -> Unit = {
            Column {
                // Starts with PERFECT instead of null, so the state is non-null and the component
                // opens with an option already selected.
                var difficulty by remember { mutableStateOf(FeedbackDifficultyOption.PERFECT) }
                // Each call to onDifficultyChange replaces the state, so only one option is held
                // at a time.
                DifficultyFeedback(
                    difficulty = difficulty,
                    onDifficultyChange = { difficulty = it }
                )
            }
        }
        //endregion

        //region difficultyFeedbackSurface
        @JvmStatic
        val difficultyFeedbackSurface: @Composable () -> Unit = {
            Surface(color = MaterialTheme.colors.surface, content = difficultyFeedbackContent)
        }
        //endregion

        //region answerRowContent
        @JvmStatic
        val answerRowContent: @Composable () -> Unit = {
            var selected by remember { mutableStateOf<String?>(null) }
            val items = remember {
                // Kept inside remember so that the same list instance is reused on recomposition.
                // Whatever key onItemClick reports is stored in selected and passed back as
                // selectedKey, so the keys here are what decides the highlighted item.
                persistentListOf(
                    FeedbackAnswerItem(key = "cancel", iconRes = R.drawable.ic_rate_dislike, titleRes = R.string.feedback_answers_notquite),
                    FeedbackAnswerItem(key = "ok", iconRes = R.drawable.ic_rate_like, titleRes = R.string.feedback_answers_perfect),
                )
            }
            FeedbackAnswerRow(
                feedbackText = "Feedback to something",
                items = items,
                selectedKey = selected,
                onItemClick = { selected = it }
            )
        }
        //endregion

        //region answerRowSurface
        @JvmStatic
        val answerRowSurface: @Composable () -> Unit = {
            Surface(content = answerRowContent)
        }
        //endregion

        //region selectableItemContent
        @JvmStatic
        val selectableItemContent: @Composable () -> Unit = {
            var selected by remember { mutableStateOf<String?>(null) }
            FeedbackSelectableItem(
                selected = selected,
                item = FeedbackAnswerItem(key = "test", iconRes = R.drawable.ic_rate_like, titleRes = R.string.feedback_answers_easy),
                onSelect = { selected = it },
                modifier = Modifier.size(100.dp)
            )
        }
        //endregion

    }

    /**
     * Renders the result summary for one fixed activity and a single labelled value, each with an
     * optional Surface wrapper.
     */
    object CompleteResultPropertiesKt {
        //region resultPropertiesContent
        @JvmStatic
        val resultPropertiesContent: @Composable () -> Unit = {
            Column {
                // A fully fixed activity where steps, heartRate and stride are null, so the
                // properties view is exercised with those values absent. Duration is 14 minutes
                // plus 12 seconds, which is 852 seconds.
                val activity = HistoryActivity(
                    id = "test",
                    type = HistoryActivityType.WORKOUT,
                    createdAt = LocalDateTime.of(2022, 9, 13, 10, 20),
                    name = "7 Minute Weight Loss  Challenge - Day 1",
                    steps = null,
                    heartRate = null,
                    calories = 643.4,
                    duration = 14.minutes + 12.seconds,
                    distance = 1560.0,
                    countInWeek = 2345,
                    feedbackLike = FeedbackLikeOption.YES,
                    feedbackDifficulty = FeedbackDifficultyOption.EASY,
                    stride = null,
                    hasMap = false,
                    isManual = false,
                )
                // METRIC units decide how distance is formatted, and showNextAchievements set to
                // false keeps that section hidden.
                CompleteResultProperties(
                    activity = activity,
                    units = Units.METRIC,
                    showNextAchievements = false,
                )
            }
        }
        //endregion

        //region resultPropertiesSurface
        @JvmStatic
        val resultPropertiesSurface: @Composable () -> Unit = {
            Surface(content = resultPropertiesContent)
        }
        //endregion

        //region resultPropertyContent
        @JvmStatic
        val resultPropertyContent: @Composable () -> Unit = {
            CompleteResultProperty(
                title = "Distance",
                value = "15.3 km"
            )
        }
        //endregion

        //region resultPropertySurface
        @JvmStatic
        val resultPropertySurface: @Composable () -> Unit = {
            Surface(content = resultPropertyContent)
        }
        //endregion

    }

    /**
     * Provides empty placeholder slots and the title rendered from a string resource.
     */
    object CompleteScreenKt {
        //region emptyContent
        @JvmStatic
        val emptyContent: @Composable () -> Unit = {
            // Intentionally draws nothing
        }
        //endregion

        //region scaffoldContent
        @JvmStatic
        val scaffoldContent: @Composable (PaddingValues) -> Unit = {
            Box { }
        }
        //endregion

        //region titleContent
        @JvmStatic
        val titleContent: @Composable () -> Unit = {
            CompleteTitle(stringResource(R.string.workout_complete_title_anywhere))
        }
        //endregion

        //region titleSurface
        @JvmStatic
        val titleSurface: @Composable () -> Unit = {
            Surface(content = titleContent)
        }
        //endregion
    }
}
