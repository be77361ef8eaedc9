/*
 * Pairs an unlock screen id with a numeric version as one value.
 */
package tech.torravel.walkfit.reteno.model

data class RetenoUnlockScreenInfo(
    val screenId: String,
    val version: Int
)
