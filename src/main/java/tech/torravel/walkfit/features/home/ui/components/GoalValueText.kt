/*
 * Turns a goal count into its plain decimal text, for example 8000 becomes "8000".
 */
package tech.torravel.walkfit.features.home.ui.components

internal val GoalValueText: (goal: Int) -> String = { goal ->
    "$goal"
}
