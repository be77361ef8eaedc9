/*
 * Casts each upstream value to Number and rounds it to the nearest Int, so 2.5 becomes 3; a null
 * or non-numeric value throws at the cast.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

internal class RoundedValueCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val newValue = (value as Number).toDouble().roundToInt()
        downstream.emit(newValue)
    }
}
