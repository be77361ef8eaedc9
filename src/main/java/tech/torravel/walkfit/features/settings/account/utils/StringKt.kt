/*
 * Checks whether a string is at least six characters long.
 */
package tech.torravel.walkfit.features.settings.account.utils

fun String.hasMinimumLength(): Boolean = this.length >= 6
