/*
 * Declares an empty class with no members or behavior.
 */
package tech.torravel.fitapps_watch.utils

class ExceptionLogger
