/*
 * Two values that callers pass to SimpleAlert as its orientations argument.
 */
package tech.torravel.walkfit.components_compose.alert

enum class ButtonsOrientations {
  Horizontal,
  Vertical
}
