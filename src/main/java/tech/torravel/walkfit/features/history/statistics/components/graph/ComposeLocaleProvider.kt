/*
 * Converts a Compose locale into a java.util.Locale through its language tag on every invocation.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.ui.text.intl.Locale

@JvmInline
value class ComposeLocaleProvider(val composeLocale: Locale) : () -> java.util.Locale {

    override fun invoke(): java.util.Locale {
        return java.util.Locale.forLanguageTag(composeLocale.toLanguageTag())
    }
}
