/*
 * Writes a Float into a shared MutableState, so it can be passed wherever a Float callback is
 * expected and every reader of that state sees the new value.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.runtime.MutableState

public class ProgressStateSetter(
  private val state: MutableState<Float>,
  private val kind: Int,
) : Function1<Float, Unit> {
  override fun invoke(p1: Float) {
    // Every kind, including values outside 0 to 8, stores the incoming value unchanged.
    when (kind) {
      0 -> {
        state.value = p1
      }
      1 -> {
        state.value = p1
      }
      2 -> {
        state.value = p1
      }
      3 -> {
        state.value = p1
      }
      4 -> {
        state.value = p1
      }
      5 -> {
        state.value = p1
      }
      6 -> {
        state.value = p1
      }
      7 -> {
        state.value = p1
      }
      8 -> {
        state.value = p1
      }
      else -> {
        state.value = p1
      }
    }
  }
}
