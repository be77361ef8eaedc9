/*
 * Maps each burned-calorie value to its share of the calorie total, e.g. 150 of 300 emits 0.5,
 * unclamped above 1.0.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CaloriesProgressFlow(
    private val upstream: Flow<Number>,
    private val total: Int,
) : Flow<Float> by upstream.map({ burnedCalories -> burnedCalories.toDouble().toFloat() / total })
