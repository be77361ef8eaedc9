package tech.torravel.fitapps_compose_core.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Calls [block] with the range of the first [sub] in [target] (the text already appended), if
 * there is one.
 */
fun AnnotatedString.Builder.annotateSubstring(target: String, sub: String, block: AnnotatedString.Builder.(start: Int, end: Int) -> Unit) {
    val start = target.indexOf(sub)
    if (start >= 0 && sub.isNotEmpty()) block(start, start + sub.length)
}

/** Applies [style] to the first [sub] in [target] (the text already appended). */
fun AnnotatedString.Builder.styleSubstring(target: String, sub: String, style: SpanStyle) =
    annotateSubstring(target, sub) { start, end -> addStyle(style, start, end) }

/**
 * Handles a click at [offset] in this text: calls [onClick] with the first of [tags] whose string
 * annotation covers that offset, if any.
 */
fun AnnotatedString.appendClickable(offset: Int, tags: Array<String>, onClick: (String) -> Unit) {
    tags.firstOrNull { getStringAnnotations(it, offset, offset).isNotEmpty() }?.let(onClick)
}
