/*
 * The three placements that LevelIndicator accepts through its orientation parameter.
 */
package tech.torravel.walkfit.features.workout.program.components

enum class IndicatorOrientation {
    Top, Center, Bottom
}
