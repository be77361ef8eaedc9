/*
 * Chooses imperial or metric units, either from a stored key or from the device's default locale.
 */
package tech.torravel.walkfit.core.model

import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build

import java.util.Locale

import tech.torravel.fitapps_core.extention.imperialCountryCodes

enum class Units(val key: String) {

    IMPERIAL("imperial"),
    METRIC("metric");

    companion object {

        fun fromKey(key: String?): Units {
            // A null or unmatched key falls back to METRIC.
            return entries.firstOrNull { it.key == key } ?: METRIC
        }

        fun fromLocale(): Units {
            val locale = Locale.getDefault()
            // On API 28 and up, ICU's measurement system decides: SI means metric, and any other
            // system gives IMPERIAL.
            val isMetric = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocaleData.getMeasurementSystem(ULocale.forLocale(locale)) ==
                        LocaleData.MeasurementSystem.SI
            } else {
                // Older versions count any country not listed in imperialCountryCodes as metric.
                locale.country.uppercase(Locale.ROOT) !in imperialCountryCodes
            }

            return if (isMetric) METRIC else IMPERIAL
        }
    }
}
