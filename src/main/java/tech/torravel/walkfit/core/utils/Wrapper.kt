/*
 * Wraps one value of any type inline; T does not constrain it.
 */
package tech.torravel.walkfit.core.utils

import kotlin.jvm.JvmInline

@JvmInline
value class Wrapper<T>(val value: Any?)
