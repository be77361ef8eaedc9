package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.workout.ui.activity_summary.feedbackItem
import tech.torravel.walkfit.ui.onboarding.feedback.BmiInfoItem

/* synthetic lambda wrapper */
// Variants 0 and 1 keep the changed flags in $extra and the default mask in $flags;
// variant 2 passes $extra on as a value and keeps its changed flags in $flags.
class HistoryComposableLambda private constructor(
    private val `$variant`: Int,
    private val `$value`: Int,
    private val `$extra`: Int,
    private val `$text`: String,
    private val `$modifier`: Modifier,
    private val `$flags`: Int
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * The three constructors differ only in parameter order, which alone picks the variant;
     * swapping arguments at a call site silently selects another renderer.
     */
    constructor(value: Int, extra: Int, text: String, modifier: Modifier, flags: Int) : this(2, value, extra, text, modifier, flags)
    constructor(value: Int, text: String, modifier: Modifier, extra: Int, flags: Int) : this(0, value, extra, text, modifier, flags)
    constructor(text: String, value: Int, modifier: Modifier, extra: Int, flags: Int) : this(1, value, extra, text, modifier, flags)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (`$variant`) {
            // Setting bit 0 of the changed flags marks a forced recomposition, so the callee
            // re-runs rather than skipping with stale inputs.
            0 -> messageItem(`$value`, updateChangedFlags(`$extra` or 1), `$flags`, composer as Composer, `$modifier`, `$text`)
            1 -> feedbackItem(`$value`, updateChangedFlags(`$extra` or 1), `$flags`, composer as Composer, `$modifier`, `$text`)
            else -> BmiInfoItem(`$value`, `$extra`, updateChangedFlags(`$flags` or 1), composer as Composer, `$modifier`, `$text`)
        }
        return Unit
    }
}
