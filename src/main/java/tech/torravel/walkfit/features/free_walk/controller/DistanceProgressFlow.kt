/*
 * Maps each distance value to its share of the distance total, e.g. 2.5 of 5 emits 0.5, unclamped
 * above 1.0.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DistanceProgressFlow(
    private val upstream: Flow<Number>,
    private val total: Int,
) : Flow<Float> by upstream.map({ distance -> distance.toDouble().toFloat() / total })
