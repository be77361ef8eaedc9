/*
 * Upper-cases only the first character of a string using the default locale and leaves the rest
 * unchanged; an empty string, or one not starting with a lower-case letter, comes back with the
 * same content.
 */
package tech.torravel.walkfit.core.extensions

import java.util.Locale

fun String.capitalizeFirstLetter(): String {
    return if(this.isNotEmpty()) {
        val builder = StringBuilder()
        val firstLetter = this[0]
        val firstLetterCapitalized: String = if (firstLetter.isLowerCase()) {
            val firstLetterTitleCase: String = firstLetter.uppercase(Locale.getDefault())
            // Верхний регистр символа может состоять из нескольких символов
            if (firstLetterTitleCase.length > 1) {
                // A multi-character upper form keeps its first character and lower-cases the rest,
                // so ß giving SS yields Ss; the one excluded character keeps its whole upper form.
                if (firstLetter != '\u0149') {
                    firstLetterTitleCase[0] + firstLetterTitleCase.substring(1).lowercase(Locale.ROOT)
                } else {
                    firstLetterTitleCase
                }
            } else {
                // Where default and root upper-case agree, title case is used, so ǆ becomes ǅ;
                // otherwise the locale form wins, as with Turkish i becoming İ.
                if (firstLetterTitleCase == firstLetter.uppercase(Locale.ROOT)) {
                    Character.toTitleCase(firstLetter).toString()
                } else {
                    firstLetterTitleCase
                }
            }
        } else {
            this.substring(0, 1)
        }
        builder.append(firstLetterCapitalized).append(this.substring(1)).toString()
    } else this
}
