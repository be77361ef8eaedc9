package tech.torravel.walkfit.core_compose

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.c
import androidx.compose.animation.d
import androidx.compose.animation.e
import androidx.compose.animation.f
import androidx.compose.animation.g

/**
 * Content transform that pairs two combined enter transitions with two combined exit transitions.
 */
fun createContentTransform(): ContentTransform {
    return c(f().b(d()), g().b(e()))
}
