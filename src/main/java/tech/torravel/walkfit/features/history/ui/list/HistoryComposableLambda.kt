/*
 * Wraps one of three composables in a single callable, chosen by which constructor was used;
 * invoking it renders that composable with the stored arguments.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.activity_summary.feedbackItem
import tech.torravel.walkfit.ui.onboarding.feedback.BmiInfoItem

/* synthetic lambda wrapper */
class HistoryComposableLambda private constructor(
    private val `$variant`: Int,
    private val `$value`: Int,
    private val `$extra`: Int,
    private val `$text`: String,
    private val `$modifier`: Modifier,
) {
    /**
     * The (value, extra, text) order selects BmiInfoItem. The two three-argument forms differ only
     * in whether value or text comes first, which picks messageItem or feedbackItem, and they
     * leave extra at 0.
     */
    constructor(value: Int, extra: Int, text: String, modifier: Modifier) : this(2, value, extra, text, modifier)
    constructor(value: Int, text: String, modifier: Modifier) : this(0, value, 0, text, modifier)
    constructor(text: String, value: Int, modifier: Modifier) : this(1, value, 0, text, modifier)

    @Composable
    operator fun invoke() {
        when (`$variant`) {
            0 -> messageItem(`$value`, `$text`, `$modifier`)
            1 -> feedbackItem(`$text`, `$value`, `$modifier`)
            else -> BmiInfoItem(`$value`, `$extra`, `$text`, `$modifier`)
        }
    }
}
