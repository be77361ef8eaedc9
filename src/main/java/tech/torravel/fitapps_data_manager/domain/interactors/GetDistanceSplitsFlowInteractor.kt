/*
 * Turns each emission of per-period activity lists into distance splits by kilometre or by mile.
 * Each emission is first flattened by the aggregate interactor into a list of activities. Their
 * distances are then walked in order and accumulated into mutable splits, where each split's
 * distance is the running total at that split's end. An activity that crosses a whole unit has its
 * steps, calories and time divided between the split it completes and a new split. Every emission
 * builds a fresh list, so no state carries over between emissions.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_data_manager.domain.model.AggregatedActivityDistanceSplit
import java.time.LocalDateTime
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource

/**
 * Holds the two interactors: one streams the activities of the periods, the other aggregates them.
 */
class GetDistanceSplitsFlowInteractor(
    private val getActivitiesFlowForPeriodsInteractor: GetActivitiesFlowForPeriodsInteractor,
    private val aggregateActivityInteractor: AggregateActivityInteractor,
) {
    operator fun invoke(
        periods: Flow<List<Pair<LocalDateTime, LocalDateTime>>>,
        isMetricUnits: Boolean,
    ): Flow<List<AggregatedActivityDistanceSplit>> {
        return getActivitiesFlowForPeriodsInteractor(periods, ActivitySource.getDefaultSources())
            .map {
                // Collects every activity the aggregate interactor reports for this emission,
                // restricted to its tracked sources, in callback order.
                buildList {
                    aggregateActivityInteractor.aggregate(it, null) { activity ->
                        add(activity)
                    }
                }
            }
            .map { values ->
                val splits = mutableListOf<MutableAggregatedActivityDistanceSplit>()

                values.forEach { split ->
                    val splitDist = if (isMetricUnits) split.distance else split.distance * 3.28084f
                    val distanceRulerFraction =
                        splitDist / if (isMetricUnits) 1000 else 5280 // either km or miles

                    val lastSplit = splits.lastOrNull()
                    // Lazy because it calls requireNotNull on lastSplit, and it is only evaluated
                    // in the crossing branch, after the null case has been ruled out.
                    val nextItemDistanceInt by lazy {
                        ceil(
                            requireNotNull(lastSplit) {
                                "nextItemDistanceInt should be used only when lastSplit is not null"
                            }.distance
                        ).toInt()
                    }
                    when {
                        //this is the first split
                        lastSplit == null -> {
                            // The first split always starts from 0, so its distance is just this
                            // activity's fraction.
                            val lastDistance = lastSplit?.distance?.toInt() ?: 0
                            splits += MutableAggregatedActivityDistanceSplit(
                                distance = lastDistance + distanceRulerFraction,
                                time = split.time,
                                calories = split.calories,
                                steps = split.steps,
                            )
                        }
                        // A leading split at exactly 0 absorbs the next activity instead of being
                        // closed like other whole-number splits, so 0 followed by 0.3 gives one
                        // split at 0.3.
                        lastSplit.distance == 0.0 -> {
                            lastSplit.addToSplit(
                                distance = distanceRulerFraction,
                                steps = split.steps,
                                time = split.time,
                                calories = split.calories,
                            )
                        }
                        //last activity was ended on the integer distance, add entirely to new split
                        lastSplit.distance % 1 == 0.0 -> {
                            // The new split's distance continues the running total, so 2.0
                            // followed by 0.4 gives 2.4.
                            splits += MutableAggregatedActivityDistanceSplit(
                                distance = lastSplit.distance.toInt() + distanceRulerFraction,
                                time = split.time,
                                calories = split.calories,
                                steps = split.steps,
                            )
                        }
                        //need to paste full the previous one and create a new split
                        lastSplit.distance + distanceRulerFraction > nextItemDistanceInt -> {
                            // The new split's distance continues the running total, so 2.0
                            // followed by 0.4 gives 2.4.
                            val distToFullPrevSplit = nextItemDistanceInt - lastSplit.distance
                            // The share of this activity needed to reach the next whole unit: with
                            // lastSplit at 0.6 and a fraction of 0.7, 0.4 / 0.7 ≈ 0.571, so 700
                            // steps send 400 to the previous split.
                            val coefficient = distToFullPrevSplit / distanceRulerFraction
                            val stepsForCurrentSplit = split.steps * coefficient
                            val caloriesForCurrentSplit = split.calories * coefficient
                            val timeForCurrentSplit =
                                (split.time * coefficient).toLong()

                            lastSplit.addToSplit(
                                calories = caloriesForCurrentSplit,
                                distance = distToFullPrevSplit,
                                steps = stepsForCurrentSplit,
                                time = timeForCurrentSplit,
                                forRounding = true,
                            )

                            // This works out to lastSplit.distance + distanceRulerFraction, so the
                            // new split carries the running total; in the 0.6 + 0.7 example it is
                            // 1.3, holding the other 300 steps.
                            val remainingDistance =
                                distanceRulerFraction - distToFullPrevSplit + nextItemDistanceInt

                            splits += MutableAggregatedActivityDistanceSplit(
                                distance = remainingDistance,
                                time = split.time - timeForCurrentSplit,
                                calories = split.calories - caloriesForCurrentSplit,
                                steps = split.steps - stepsForCurrentSplit
                            )
                        }
                        else -> {
                            lastSplit.addToSplit(
                                calories = split.calories,
                                distance = distanceRulerFraction,
                                steps = split.steps,
                                time = split.time,
                            )
                        }
                    }
                }
                // Copies the list so later mutation of the builders cannot reach the emitted
                // value.
                splits.toList()
            }.map { splits ->
                splits.map {
                    // Steps are summed as doubles and rounded only here, while distance stays the
                    // cumulative end point of the split.
                    AggregatedActivityDistanceSplit(
                        distance = it.distance,
                        calories = it.calories,
                        steps = it.steps.roundToInt(),
                        time = it.time,
                    )
                }
            }
    }

    /**
     * A split under construction, holding distance in units of kilometres or miles and time in the
     * same units passed to timeInMillis.
     */
    private data class MutableAggregatedActivityDistanceSplit(
        var distance: Double,
        var time: Long,
        var calories: Double,
        var steps: Double,
    )

    companion object {
        /**
         * Adds the given values onto the receiver in place, so later activities keep growing the
         * same split.
         */
        private fun MutableAggregatedActivityDistanceSplit.addToSplit(
            distance: Double,
            steps: Double,
            time: Long,
            calories: Double,
            forRounding: Boolean = false,
        ) {
            val d = this.distance + distance
            this.distance = if (forRounding) {
                // Rounding to 15 decimal places turns floating error such as 0.9999999999999999
                // into 1.0, so the next activity reaches the whole-number branch and starts a new
                // split.
                d.toBigDecimal().setScale(15, RoundingMode.HALF_EVEN).toDouble()
            } else {
                d
            }
            this.steps += steps
            this.time += time
            this.calories += calories
        }
    }

}
