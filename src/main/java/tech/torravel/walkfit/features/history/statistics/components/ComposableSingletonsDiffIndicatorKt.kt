/*
 * Holds fixed composable lambdas. One draws a drawable resource as an untinted-by-theme icon, and
 * three render DiffIndicator with set goal and actual values in metric units. Those three cover
 * steps above goal, steps exactly at goal, and time below goal.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType

/**
 * The caller supplies the drawable resource id, and a null contentDescription makes accessibility
 * services skip the icon.
 */
val iconLambda: @Composable ((Int) -> Unit) = { painterResId: Int ->
    Icon(
        painter = painterResource(id = painterResId),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * Actual 101 against goal 100 is one step over.
 */
val stepsAheadLambda: @Composable (() -> Unit) = {
    DiffIndicator(
        fromValue = 100f,
        toValue = 101f,
        goalType = GoalType.Steps,
        units = Units.METRIC
    )
}

/**
 * Actual equals goal, the zero-difference case.
 */
val stepsEqualLambda: @Composable (() -> Unit) = {
    DiffIndicator(
        fromValue = 100f,
        toValue = 100f,
        goalType = GoalType.Steps,
        units = Units.METRIC
    )
}

/**
 * 49 of 100 is just under half the time goal.
 */
val timeBehindLambda: @Composable (() -> Unit) = {
    DiffIndicator(
        fromValue = 100f,
        toValue = 49f,
        goalType = GoalType.Time,
        units = Units.METRIC
    )
}
