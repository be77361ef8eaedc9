package tech.torravel.walkfit.features.history.statistics.components.graph

// Combines a progress value with the daily goal into the ratio goal / value.
internal val dailyGoalProgressLambda: suspend (Float, Double) -> Float = { count, sum ->
    (sum / count).toFloat()
}
