/*
 * Declares an empty object with no members.
 */
package tech.torravel.walkfit.components_compose.theme.base

object WalkPulseAnimations
