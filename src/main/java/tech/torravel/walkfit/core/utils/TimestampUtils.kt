/*
 * Declares an empty singleton object with no members.
 */
package tech.torravel.walkfit.core.utils

object TimestampUtils
