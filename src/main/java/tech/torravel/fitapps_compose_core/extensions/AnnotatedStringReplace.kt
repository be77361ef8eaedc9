package tech.torravel.fitapps_compose_core.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Puts the styled replacement where the first occurrence of target is; the rest of the text keeps
 * its styles. Without an occurrence the text is returned unchanged.
 */
fun AnnotatedString.replace(target: String, replacement: AnnotatedString): AnnotatedString {
    val index = text.indexOf(target)
    if (index < 0) return this
    return buildAnnotatedString {
        append(this@replace.subSequence(0, index))
        append(replacement)
        append(this@replace.subSequence(index + target.length, this@replace.length))
    }
}
