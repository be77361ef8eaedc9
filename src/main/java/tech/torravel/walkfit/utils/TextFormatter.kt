/*
 * Builds localized weight labels and unit abbreviations for metric or imperial units. formatWeight
 * reads string resources and the content color during composition, then caches the assembled text
 * until one of those inputs changes. getUnitsName returns the same abbreviations outside
 * composition through a Context.
 */
package tech.torravel.walkfit.utils

import android.content.Context
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import tech.torravel.fitapps_core.extention.roundToDecimals
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units

object TextFormatter {

    @Composable
    fun formatWeight(
        weight: Double,
        units: Units,
        weightTextStyle: TextStyle,
    ): AnnotatedString {
        val contentColor = LocalContentColor.current
        val weightTitle = stringResource(R.string.onboarding_body_parameters_weight_mass)
        val unitName = when (units) {
            Units.METRIC -> stringResource(R.string.onboarding_body_parameters_units_kilogram_short)
            Units.IMPERIAL -> stringResource(R.string.onboarding_body_parameters_units_pound_short)
        }
        // The resolved strings and the color are all keys, so a locale or theme change rebuilds
        // the text instead of reusing the cached value.
        return remember(weight, units, weightTextStyle, contentColor, weightTitle, unitName) {
            buildAnnotatedString {
                append(weightTitle)
                append(' ')
                // Only the number gets the given style, with its color replaced by the current
                // content color so it matches the surrounding text.
                withStyle(style = weightTextStyle.copy(color = contentColor).toSpanStyle()) {
                    append(roundToDecimals(2, weight).toString())
                }
                append(' ')
                append(unitName)
            }
        }
    }

    fun getUnitsName(context: Context, units: Units): String = when (units) {
        Units.METRIC -> context.getString(R.string.onboarding_body_parameters_units_kilogram_short)
        Units.IMPERIAL -> context.getString(R.string.onboarding_body_parameters_units_pound_short)
    }
}
