/*
 * Chooses an aggregation period from the distinct sources found in a list of activities.
 */
package tech.torravel.fitapps_data_manager.domain.interactors

import tech.torravel.fitapps_data_manager.data.local.db.activity.ActivityLocaltimeDatabaseView
import tech.torravel.fitapps_data_manager.domain.model.AggregationPeriod

class FindBestAggregationPeriodInteractor {
        /**
         * A single source always yields ONE_MINUTE, whatever it is. With several sources, the
         * first matching branch wins in the order fit_bit, google_fit, the wear OS sources, then
         * phone, so {phone, google_fit} gives FIVE_MINUTES. An empty list has no sources and falls
         * to the else branch, ONE_MINUTE.
         */
        fun detectAggregationPeriod(activities: List<ActivityLocaltimeDatabaseView>): AggregationPeriod {
            val sourcesSet = mutableSetOf<String>()
            activities.forEach {
                sourcesSet.add(it.source)
            }
            return when {
                sourcesSet.size == 1 -> {
                    AggregationPeriod.ONE_MINUTE
                }

                sourcesSet.contains("fit_bit") -> {
                    AggregationPeriod.THIRTY_MINUTES
                }

                sourcesSet.contains("google_fit") -> {
                    AggregationPeriod.FIVE_MINUTES
                }

                sourcesSet.contains("passive_wear_os") ||
                sourcesSet.contains("exercise_wear_os") -> {
                    AggregationPeriod.TWO_MINUTES
                }

                sourcesSet.contains("phone") -> {
                    AggregationPeriod.TWO_MINUTES
                }

                else -> {
                    AggregationPeriod.ONE_MINUTE
                }
            }
        }
}
