/*
 * Builds the change handlers for the difficulty and like feedback answers. Both lambdas forward
 * the chosen value to their callback. If neither answer had been given when the handler was built,
 * the lambda first sets scrollToPage.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

/**
 * difficultyOption and likeOption are captured when the handler is built. When both were null, the
 * first difficulty pick moves the pager to page 1 before forwarding.
 */
fun FeedbackOptionChangeHandler(
    difficultyOption: FeedbackDifficultyOption?,
    likeOption: FeedbackLikeOption?,
    onDifficultyOptionChange: (FeedbackDifficultyOption) -> Unit,
    scrollToPage: MutableState<Int>,
) = { difficulty: FeedbackDifficultyOption ->
    if (difficultyOption == null && likeOption == null) {
        scrollToPage.value = 1
    }
    onDifficultyOptionChange(difficulty)
}

/**
 * This overload lists likeOption before difficultyOption. When both were null, the first like pick
 * sets page 0 instead.
 */
fun FeedbackOptionChangeHandler(
    likeOption: FeedbackLikeOption?,
    difficultyOption: FeedbackDifficultyOption?,
    onLikeOptionChange: (FeedbackLikeOption) -> Unit,
    scrollToPage: MutableState<Int>,
) = { like: FeedbackLikeOption ->
    if (difficultyOption == null && likeOption == null) {
        scrollToPage.value = 0
    }
    onLikeOptionChange(like)
}
