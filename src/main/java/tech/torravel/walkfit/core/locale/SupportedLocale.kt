/*
 * Keeps the app's set of supported locales and forces the process defaults onto it. On first
 * access, the object's init checks the nine constants against BuildConfig.SUPPORTED_LOCALES and
 * throws if they disagree. filterSupported narrows a LocaleList to the configured languages and
 * installs the result as the default. getCurrent runs that filter on the current default and
 * returns its first entry.
 */
package tech.torravel.walkfit.core.locale

import android.os.LocaleList

import java.util.Locale

import tech.torravel.walkfit.core.BuildConfig

object SupportedLocale {
    val GERMANY: Locale = Locale.GERMANY
    val US: Locale = Locale.US
    /**
     * Checks against BuildConfig compare only the language code, so the country text given here
     * plays no part in that matching.
     */
    val SPANISH = Locale("es", "es_ES")
    val FRANCE: Locale = Locale.FRANCE
    val ITALIAN: Locale = Locale.ITALIAN
    val JAPANESE: Locale = Locale.JAPANESE
    val PORTUGUESE = Locale("pt", "pt_PT")
    val SIMPLIFIED_CHINESE: Locale = Locale.SIMPLIFIED_CHINESE
    val UKRAINIAN = Locale("uk", "uk_UA")

    init {
        val localeList = LocaleList(
            GERMANY,
            US,
            SPANISH,
            FRANCE,
            ITALIAN,
            JAPANESE,
            PORTUGUESE,
            SIMPLIFIED_CHINESE,
            UKRAINIAN
        )
        // A count mismatch, or a configured language with no matching constant, raises
        // IllegalArgumentException, which fails the object's initialisation.
        if (localeList.size() != BuildConfig.SUPPORTED_LOCALES.size) {
            throw IllegalArgumentException(
                "Amount of supported locales in SupportedLocales and BuildConfig.SUPPORTED_LOCALES doesn't match. \nCheck and or add constant to SupportedLocales or update BuildConfig.SUPPORTED_LOCALES list"
            )
        } else {
            BuildConfig.SUPPORTED_LOCALES.forEach { lang ->
                (0 until localeList.size()).firstOrNull { localeList[it].language == lang }
                    ?: throw IllegalArgumentException("$lang isn't supported  yet in SupportedLocale ($localeList). Add constant for this locale")
            }
        }
    }

    fun filterSupported(localeList: LocaleList): LocaleList {
        // Keeps the input order and matches by language only, so a regional variant passes
        // whenever its language code is listed.
        val supported = (0 until localeList.size()).map { localeList[it] }
            .filter { it.language in BuildConfig.SUPPORTED_LOCALES }


        // An input with no supported language falls back to US English alone.
        val result = if (supported.isEmpty()) {
            LocaleList(US)
        } else {
            LocaleList(*supported.toTypedArray())
        }

        // Both the default LocaleList and the default Locale are rewritten here, so every
        // getCurrent call also normalises the process locale.
        if (LocaleList.getDefault() != result) {
            LocaleList.setDefault(result)
        }

        if (Locale.getDefault() != result[0]) {
            Locale.setDefault(result[0])
        }

        return result
    }

    fun getCurrent(): Locale {
        return filterSupported(LocaleList.getDefault())[0]
    }
}
