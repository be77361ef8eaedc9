/*
 * Declares TimeUtils as a singleton object that holds no members.
 */
package tech.torravel.walkfit.core.utils

object TimeUtils
