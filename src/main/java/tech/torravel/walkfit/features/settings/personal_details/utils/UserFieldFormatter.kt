/*
 * Formats a numeric value with a unit label chosen by measurement system, reading the kg or lbs
 * string from the injected application context.
 */
package tech.torravel.walkfit.features.settings.personal_details.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import tech.torravel.fitapps_core.extention.formatFixed
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import javax.inject.Inject

class UserFieldFormatter @Inject constructor(
    @ApplicationContext val context: Context,
) {

    fun format(value: Double, units: Units): String {
        // This local name shadows the parameter, so from here on units holds the label text rather
        // than the enum.
        val units = when (units) {
            Units.METRIC -> context.getString(R.string.kg)
            Units.IMPERIAL -> context.getString(R.string.lbs)
        }
        return "${value.formatFixed(1)} $units"
    }

}
