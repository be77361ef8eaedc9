/*
 * The three states passed to LevelIndicator's state parameter, with ordinals in declaration order.
 */
package tech.torravel.walkfit.features.workout.program.components

enum class IndicatorState {
    Inactive, Active, Done
}
