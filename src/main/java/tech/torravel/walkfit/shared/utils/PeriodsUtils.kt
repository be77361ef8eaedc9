/*
 * Merges two views of the same periods. mergePeriodMaps merges the lists key by key and keeps
 * entries found in only one map. mergePeriods pairs periods by position, takes the earlier start
 * and the earlier of two ends, and lets an end known on only one side win over an open one.
 */
package tech.torravel.walkfit.shared.utils

import kotlin.math.min

object PeriodsUtils {
    fun mergePeriodMaps(
        firstPeriods: Map<Int, List<Pair<Long, Long?>>>,
        secondPeriods: Map<Int, List<Pair<Long, Long?>>>,
    ): Map<Int, List<Pair<Long, Long?>>> {
        // Equal maps are returned as they are, with no copying.
        if (firstPeriods == secondPeriods) return firstPeriods

        val result = secondPeriods.toMutableMap()
        firstPeriods.forEach { (exerciseIndex, periods) ->
            result[exerciseIndex] = result[exerciseIndex]?.let { oldPeriods ->
                mergePeriods(periods, oldPeriods)
            } ?: periods
        }
        return result
    }

    fun mergePeriods(
        firstPeriods: List<Pair<Long, Long?>>,
        secondPeriods: List<Pair<Long, Long?>>,
    ): List<Pair<Long, Long?>> {
        if (firstPeriods == secondPeriods) return firstPeriods

        // The longer list drives the walk, and a tie takes the second list as the longer one.
        // Periods past the end of the shorter list are paired with themselves, so they pass
        // through unchanged. For example, [(10,30)] and [(12,25),(40,null)] give
        // (10,25),(40,null).
        val (largestPeriods, smallestPeriods) =
            if (firstPeriods.size > secondPeriods.size) {
                firstPeriods to secondPeriods
            } else {
                secondPeriods to firstPeriods
            }
        val finished = mutableListOf<Pair<Long, Long?>>()
        largestPeriods.forEachIndexed { index, (largestStart, largestFinish) ->
            val (smallestStart, smallestFinish) =
                smallestPeriods.getOrNull(index) ?: (largestStart to largestFinish)
            finished.add(
                min(largestStart, smallestStart) to
                        if (largestFinish == null) {
                            smallestFinish ?: null
                        } else {
                            if (smallestFinish == null) {
                                largestFinish
                            } else {
                                min(largestFinish, smallestFinish)
                            }
                        }
            )
        }
        // More than one open period after the merge triggers the closing step. For example,
        // (0,null),(50,null),(80,null) becomes (0,50),(50,80),(80,null).
        val null2Count = finished.count { (_, lastFinish) -> lastFinish == null }
        return if (null2Count > 1) {
            // Every unfinished period except the last one ends where the following period starts
            var lastStart: Long? = null
            buildList<Pair<Long, Long?>> {
                // The walk runs backwards so that lastStart holds the start of the following
                // period, and reversed then restores the original order.
                for (index in finished.lastIndex downTo 0) {
                    val period = finished[index]
                    if (index != finished.lastIndex) {
                        if (period.second == null) {
                            add(period.first to (lastStart ?: System.currentTimeMillis()))
                        } else {
                            add(period)
                        }
                    } else {
                        add(period)
                    }
                    lastStart = period.first
                }
            }.reversed()
        } else {
            finished
        }
    }
}
