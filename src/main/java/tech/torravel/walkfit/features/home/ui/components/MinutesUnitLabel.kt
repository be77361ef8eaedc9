/*
 * Gives the minutes unit label from resources, ignoring the value, so every amount shares one
 * label.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R

internal val MinutesUnitLabel: @Composable (value: Int) -> String = { _ ->
    stringResource(R.string.units_min)
}
