/*
 * Adapts a Function1 into a java.util.function.Predicate for removeIf, calling the delegate as an
 * IdFunction1 in modes 0 to 3 and as a DetailLambda in any other mode.
 */
package debugmenu.actions

import java.util.function.Predicate
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.DetailLambda

class FunctionPredicate(val mode: Int, val delegate: Function1<Any?, Any?>) : Predicate<Any?> {
    /**
     * A delegate of the wrong class, or a result that is not a Boolean, throws ClassCastException.
     */
    override fun test(v: Any?): Boolean = when (mode) {
        0 -> (delegate as IdFunction1).invoke(v) as Boolean
        1 -> (delegate as IdFunction1).invoke(v) as Boolean
        2 -> (delegate as IdFunction1).invoke(v) as Boolean
        3 -> (delegate as IdFunction1).invoke(v) as Boolean
        else -> (delegate as DetailLambda).invoke(v) as Boolean
    }
}
