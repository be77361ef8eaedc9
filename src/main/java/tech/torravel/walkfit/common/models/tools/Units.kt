/*
 * Chooses between metric and imperial units, either by detecting them from the default locale or
 * by looking them up from a stored key.
 */
package tech.torravel.walkfit.common.models.tools

import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import java.util.Locale
import tech.torravel.fitapps_core.extention.LocaleEnglishCountries

enum class Units(val key: String) {
    IMPERIAL("imperial"), METRIC("metric");

    companion object {
        fun detectDefault(): Units {
            val locale = Locale.getDefault()
            // Despite its name, this holds true when the locale should use metric units.
            val countryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val uLocale = ULocale.forLocale(locale)
                val system = LocaleData.getMeasurementSystem(uLocale)
                // On API 28 and above, ICU measurement data decides, and only an SI result counts
                // as metric.
                system == LocaleData.MeasurementSystem.SI
            } else {
                // Older platforms: metric unless the country is in the library's country list
                locale.country.uppercase() !in LocaleEnglishCountries
            }
            return if (countryCode) {
                METRIC
            } else {
                IMPERIAL
            }
        }

        fun fromKey(key: String?): Units {
            // A null or unrecognized key falls back to METRIC and does not use locale detection.
            return entries.find { it.key == key } ?: METRIC
        }
    }
}
