/*
 * Declares an empty class with no members, fields or behaviour.
 */
package tech.torravel.walkfit.utils

class DisplayUtils
