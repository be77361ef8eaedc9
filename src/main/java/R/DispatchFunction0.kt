/*
 * Wraps one MutableState and a case number into a no-argument function: depending on `$kind`,
 * invoking it rebuilds a stored Dp, sets the state to true or false, returns or casts the stored
 * value, calls a stored Function0, or navigates up with a stored NavController.
 */
package R

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

/**
 * `$kind` is fixed at construction, but the state's value is read on each invoke, so the value set
 * most recently is the one used.
 */
class DispatchFunction0(@JvmField val `$this$Saver`: MutableState<Any?>, @JvmField val `$kind`: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (`$kind`) {
      0 -> {
          // Case 0 builds a new Dp from the stored Dp's float, e.g. a stored 8.dp gives a new
          // 8.dp.
          val h =(`$this$Saver`.value as Dp).value
          Dp(h)
      }
      1 -> {
          throw NullPointerException()
      }
      // Branches that only assign return Unit from invoke.
      2 -> { `$this$Saver`.value=false }
      3 -> `$this$Saver`.value
      4 -> { `$this$Saver`.value=true }
      5 -> { `$this$Saver`.value=true }
      6 -> `$this$Saver`.value as HomeScreenItem.DailyGoalProgressPager
      7 -> { `$this$Saver`.value=false }
      8 -> { `$this$Saver`.value=true }
      9 -> { `$this$Saver`.value=false }
      10 -> { `$this$Saver`.value=false }
      11 -> { `$this$Saver`.value=true }
      12 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      // The Boolean from navigateUp becomes the result of invoke.
      13 -> (`$this$Saver`.value as NavController).navigateUp()
      14 -> { `$this$Saver`.value=true }
      15 -> { `$this$Saver`.value=false }
      16 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      17 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      18 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      19 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      20 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      21 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      22 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      23 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      24 -> { `$this$Saver`.value=true }
      25 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      26 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      27 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      28 ->(`$this$Saver`.value as Function0<Unit>).invoke()
      else ->(`$this$Saver`.value as Function0<Unit>?)!!.invoke()
    }
  }
}
