/*
 * Holds the arguments of one of four list or placeholder composables in four untyped slots plus a
 * Modifier, and replays the chosen call from invoke. Two constructors pin the variant, 0 for
 * ErrorPlaceHolder and 3 for PlansListScreenContent; the generic one takes the variant from the
 * caller, which is how variants 1 and 2 are built. args always carries the Modifier and is passed
 * to every branch.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.ui.components.completeFeedbackPager
import tech.torravel.walkfit.features.workout.ui.components.feedbackAnswerRow
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListScreenContent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListState
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

// Recomposition callback; [variant] selects which composable is restarted.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda6 {
    /**
     * Values 0, 1 and 2 pick their own branch; every other value runs PlansListScreenContent.
     */
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val args: Modifier
    val showError: Int

    /**
     * Generic form: the function argument always lands in fourth, which variants 1 and 2 both read
     * as their trailing callback.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        function: Function1<*, *>,
        modifier: Modifier,
        showError: Int,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = function
        this.args = modifier
        this.showError = showError
    }

    constructor(
        title: String,
        message: String,
        modifier: Modifier,
        onButtonClick: () -> Unit,
        horizontalAlignment: Alignment,
        showError: Int,
    ) {
        // Variant 0 stores the button callback in third and the alignment in fourth, the order the
        // ErrorPlaceHolder call reads them.
        this.variant = 0
        this.first = title
        this.second = message
        this.args = modifier
        this.third = onButtonClick
        this.fourth = horizontalAlignment
        this.showError = showError
    }

    constructor(
        state: PlansListState,
        nestedScrollConnection: NestedScrollConnection,
        onNewEvent: Function1<*, *>,
        modifier: Modifier,
        listState: LazyListState,
        showError: Int,
    ) {
        // Variant 3 puts the event callback in third and the list state in fourth; invoke passes
        // args before fourth to follow PlansListScreenContent's parameter order.
        this.variant = 3
        this.first = state
        this.second = nestedScrollConnection
        this.third = onNewEvent
        this.args = modifier
        this.fourth = listState
        this.showError = showError
    }

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                ErrorPlaceHolder((first as String), (second as String), args, (third as () -> Unit), (fourth as Alignment))
            }
            1 -> {
                completeFeedbackPager((first as FeedbackDifficultyOption?), (second as (Any?) -> Unit), (third as FeedbackLikeOption?), (fourth as (Any?) -> Unit), args)
            }
            2 -> {
                // third is passed without a cast, so feedbackAnswerRow gets whatever value the
                // generic constructor stored, null included.
                feedbackAnswerRow((first as String), (second as PersistentList<*>), third, (fourth as (Any?) -> Unit), args)
            }
            else -> {
                PlansListScreenContent((first as PlansListState), (second as NestedScrollConnection), (third as (Any?) -> Unit), args, (fourth as LazyListState))
            }
        }
    }
}
