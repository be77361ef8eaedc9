/*
 * Declares a public object that has no members of its own.
 */
package tech.torravel.fitapps_pedometer.utils

object TimeUtils
