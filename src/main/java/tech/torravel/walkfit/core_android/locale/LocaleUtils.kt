/*
 * Narrows a Configuration's locale list to those SupportedLocale accepts and builds a Context that
 * uses it. wrapWithSupportedLocale creates a new Context only when filtering changed the
 * configuration.
 */
package tech.torravel.walkfit.core_android.locale

import android.content.Context
import android.content.res.Configuration
import tech.torravel.walkfit.core.locale.SupportedLocale

object LocaleUtils {

    fun withSupportedLocales(configuration: Configuration): Configuration {
        val original = configuration.locales
        val supported = SupportedLocale.filterSupported(original)

        // When no locale is supported, the original configuration is returned as is, so the
        // equality check below keeps base.
        return if (!supported.isEmpty) {
            Configuration(configuration).apply { setLocales(supported) }
        } else {
            configuration
        }
    }

    fun wrapWithSupportedLocale(base: Context): Context {
        val configuration = base.resources.configuration
        val withSupportedLocales = withSupportedLocales(configuration)
        if (withSupportedLocales != base.resources.configuration) {
            return base.createConfigurationContext(withSupportedLocales)
        } else {
            return base
        }
    }

}
