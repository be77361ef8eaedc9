/*
 * Declares an empty internal singleton that holds no helpers or members.
 */
package tech.torravel.walkfit.reteno.utils

internal object UnitsUtils {

}
