/*
 * Renders ObTargetWeightDScreenContent with its own remembered state: a nullable target weight
 * that starts at null, and units set to metric. Only weight edits are written back into state.
 * Next clicks and scale-state changes do nothing, and the goal model and default weight are passed
 * as null.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import tech.torravel.walkfit.common.models.tools.Units

internal val ObTargetWeightDScreenLambda1: @Composable () -> Unit = {
  val targetWeight: MutableState<Double?> = remember {
    mutableStateOf<Double?>(value = null)
  }
  val units: MutableState<Units> = remember {
    mutableStateOf<Units>(value = Units.METRIC)
  }
  ObTargetWeightDScreenContent(
    targetWeight = targetWeight.value,
    goalModel = null,
    unitDefaultWeight = null,
    units = units.value,
    isButtonEnabled = true,
    onNextClick = fun () {
    },
    onTargetWeightChange = fun (weight: Double?) {
      // Writing to the remembered state triggers recomposition, so the content receives the edited
      // weight on the next pass.
      targetWeight.value = weight
    },
    onScaleStateStateChange = fun (`it`: ScaleState) {
    }
  )
}
