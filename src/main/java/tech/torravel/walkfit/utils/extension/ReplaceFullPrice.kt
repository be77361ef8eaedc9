package tech.torravel.walkfit.utils.extension

import androidx.compose.ui.text.AnnotatedString
import tech.torravel.fitapps_compose_core.extensions.replace

/**
 * Puts the styled full price in place of the "[full_price]" placeholder of a billing template.
 */
fun String.replaceFullPrice(fullPrice: AnnotatedString): AnnotatedString =
    AnnotatedString(this).replace("[full_price]", fullPrice)
