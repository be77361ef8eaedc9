/*
 * Lists three screen states: empty, error and valid value.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

internal enum class ScreenState {
  EMPTY,
  ERROR,
  VALID_VALUE
}
