/*
 * Builds and opens urls tagged with the app language. The current supported locale picks a
 * three-letter code, which is appended as a language query parameter before the url is handed to
 * openUrl.
 */
package tech.torravel.walkfit.core.extensions

import android.content.Context
import android.net.Uri

import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.core.locale.SupportedLocale

fun UrlUtils.addLanguageQuery(url: String): String = Uri.parse(url).buildUpon().apply {
    // Uri.Builder appends rather than replaces, so a url that already holds language gets a second
    // pair. Under German a url without a query ends in ?language=deu, and any unlisted language
    // falls back to eng. getCurrent also rewrites the process default locales.
    appendQueryParameter(
        "language", when(SupportedLocale.getCurrent().getLanguage()) {
            SupportedLocale.GERMANY.language -> "deu"
            SupportedLocale.US.language -> "eng"
            SupportedLocale.SPANISH.language -> "spa"
            SupportedLocale.FRANCE.language -> "fra"
            SupportedLocale.ITALIAN.language -> "ita"
            SupportedLocale.JAPANESE.language -> "jpn"
            SupportedLocale.PORTUGUESE.language -> "por"
            SupportedLocale.SIMPLIFIED_CHINESE.language -> "zho-sim"
            SupportedLocale.UKRAINIAN.language -> "ukr"
            else -> "eng"
        }
    )
}.build().toString()

fun UrlUtils.openLocalizedUrl(context: Context, url: String) {
    openUrl(context, addLanguageQuery(url))
}
