/*
 * Builds cache-directory paths for downloaded guide files and maps a locale to the language code
 * used for guides.
 */
package tech.torravel.walkfit.domain.providers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject

class FilePathProvider @Inject constructor(@ApplicationContext context: Context) {

    private val cachePath = context.cacheDir.toString() + File.separator

    /**
     * Example: with cacheDir /data/cache and localPath a.json this gives
     * /data/cache/guides_v2/a.json; localPath is appended exactly as given.
     */
    fun getGuideFilePath(localPath: String) = StringBuilder().apply {
        append(cachePath)
        append("guides")
        append("_v2")
        append(File.separator)
        append(localPath)
    }.toString()

    companion object {
        // Japanese and Chinese get fixed codes; any other language is upper-cased with the
        // locale's own rules, so "en" gives "EN".
        fun getGuideLocaleCode(locale: Locale): String {
            return when (locale.language) {
                "ja" -> "JP"
                "zh" -> "CH"
                else -> locale.language.uppercase(locale)
            }
        }
    }
}
