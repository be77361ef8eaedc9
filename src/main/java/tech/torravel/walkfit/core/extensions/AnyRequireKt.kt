package tech.torravel.walkfit.core.extensions

/** The value; throws IllegalArgumentException when it is null. */
fun <T : Any> T?.requireNotNull(): T = kotlin.requireNotNull(this)

/** The value; throws IllegalArgumentException when it is null. */
fun <T : Any> T?.requireValue(): T = kotlin.requireNotNull(this)
