/*
 * Renders the workout-complete feedback widgets with their own local selection state, so each
 * widget can be shown and clicked without a screen or view model behind it. Every picker keeps its
 * choice in remembered state and writes the new value back through its change callback. That write
 * recomposes the widget with the new value. The wrapped variants pass the bare lambda as Surface
 * content, and two of them use the theme background color.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

// Preview contents of the workout feedback composables; each one is also shown inside a Surface.

internal val feedbackDifficultyAndLikePicker: @Composable () -> Unit = {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Both states start at null, meaning nothing is picked yet. Because they are created
        // inside remember, the selections survive recomposition until this composable leaves the
        // tree.
        val feedbackDifficultyState =
            remember { mutableStateOf<FeedbackDifficultyOption?>(null) }
        val feedbackLikeState =
            remember { mutableStateOf<FeedbackLikeOption?>(null) }

        // Each callback writes only to its own state, so the difficulty choice and the like choice
        // change independently of each other.
        CompleteFeedbackDifficultyAndLike(
            difficultyOption = feedbackDifficultyState.value,
            onDifficultyOptionChanged = {
                feedbackDifficultyState.value = it
            },
            likeOption = feedbackLikeState.value,
            onLikeOptionChanged = {
                feedbackLikeState.value = it
            }
        )
    }
}

/**
 * No color is passed, so Surface uses its default surface color, unlike the like and difficulty
 * wrappers below, which use the background color.
 */
internal val wrappedFeedbackDifficultyAndLikePicker: @Composable () -> Unit = {
    Surface(content = feedbackDifficultyAndLikePicker)
}

internal val feedbackLikePicker: @Composable () -> Unit = {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null start means no like option is highlighted until the first click.
        val selectedState =
            remember { mutableStateOf<FeedbackLikeOption?>(null) }

        // The trailing lambda stores the option the picker reports. The picker is therefore driven
        // entirely by this state and shows the last click.
        CompleteFeedbackLikePicker(selected = selectedState.value) { key ->
            selectedState.value = key
        }
    }
}

internal val wrappedFeedbackLikePicker: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background, content = feedbackLikePicker)
}

internal val feedbackDifficultyPicker: @Composable () -> Unit = {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Unlike the like picker, difficulty starts at PERFECT, so one option is already selected
        // and the state type needs no null.
        val selectedState =
            remember { mutableStateOf(FeedbackDifficultyOption.PERFECT) }

        CompleteFeedbackDifficultyPicker(selected = selectedState.value) { key ->
            selectedState.value = key
        }
    }
}

internal val wrappedFeedbackDifficultyPicker: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background, content = feedbackDifficultyPicker)
}

internal val feedbackAnswersList: @Composable () -> Unit = {

    val selectedAnswer = remember {
        // The selection is held as a nullable String, the type CompleteFeedbackAnswers takes for
        // selected. Null leaves every answer unselected.
        mutableStateOf<String?>(null)
    }

    val answers = remember {
        // The list is built once inside remember, so the same persistent list instance is passed
        // on every recomposition instead of a new one each time.
        persistentListOf(
            FeedbackAnswerItem(
                icon = R.drawable.emoji_dislike_32,
                nameRes = R.string.action_cancel,
                nameValue = "cancel"
            ),
            FeedbackAnswerItem(
                icon = R.drawable.emoji_easy_smile_32,
                nameRes = R.string.action_ok,
                nameValue = "ok"
            )
        )
    }

    CompleteFeedbackAnswers(
        label = "Feedback to something",
        answers = answers,
        selected = selectedAnswer.value,
        onAnswerClicked = {
            selectedAnswer.value = it
        }
    )
}

internal val wrappedFeedbackAnswersList: @Composable () -> Unit = {
    Surface(content = feedbackAnswersList)
}

internal val feedbackAnswerItem: @Composable () -> Unit = {

    val selectedState = remember {
        // The state starts at null and is replaced by whatever value the item hands to
        // onAnswerClicked. The answer itself is not remembered, so it is rebuilt on every
        // recomposition.
        mutableStateOf<String?>(null)
    }

    val answer = FeedbackAnswerItem(
        icon = R.drawable.emoji_easy_smile_32,
        nameRes = R.string.workout_completed_feedback_difficulty_answer_perfect,
        nameValue = "test"
    )

    CompleteFeedbackAnswerItem(
        selected = selectedState.value,
        answer = answer,
        modifier = Modifier.size(100.dp),
        onAnswerClicked = {
            selectedState.value = it
        },
    )
}

internal val wrappedFeedbackAnswerItem: @Composable () -> Unit = {
    Surface(content = feedbackAnswerItem)
}
