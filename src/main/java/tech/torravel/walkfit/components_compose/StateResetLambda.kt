/*
 * Runs one of four callback bodies, chosen by kind, on a single captured value.
 */
package tech.torravel.walkfit.components_compose

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList

// Shared callback body; kind selects which captured value is used and how
class StateResetLambda(
  private val kind: Int,
  private val `value`: Any
) : Function0<Any?> {
  override fun invoke(): Any? {
    // value must have the type that its branch casts to, or invoke throws ClassCastException. Kind
    // 0 yields a Boolean, kinds 1 and 2 yield Unit, and any other kind yields the list size as an
    // Int.
    when (kind) {
      0 -> {
        val emailInputState = `value` as MutableEmailInputState
        return emailInputState.errorMessage != null
      }
      1 -> {
          val backDispatcher = `value` as OnBackPressedDispatcher
          backDispatcher.onBackPressed()
          return Unit
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val showProgress = `value` as MutableState<Boolean>
        showProgress.value = true
          return Unit
      }
      else -> {
        val monthDates = `value` as PersistentList<*>
        return monthDates.size
      }
    }
  }
}
