/*
 * Gives the calories unit label from resources. It ignores the value passed in, so the label is
 * the same for every amount.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R

@Suppress("NAME_SHADOWING")
internal val CaloriesUnitLabel: @Composable (
    value: Int,
) -> String = { _ ->
    stringResource(R.string.units_cal)
}
