/*
 * Reads today's and the average hourly splits from the repository and pads each list to a full
 * day. For each hour from 0 to 23, fillHourSplits takes the first stored split with that hour, or
 * a zeroed HourSplit if there is none. Both lists therefore hold 24 entries in hour order.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryInsightsInteractor
import tech.torravel.walkfit.models.history.activities.HistoryInsights
import tech.torravel.walkfit.models.history.activities.HourSplit

@Bound
class GetHistoryInsightsInteractorImpl @Inject internal constructor(
    private val repository: HistoryActivityRepositoryImpl
) : GetHistoryInsightsInteractor {
    override suspend operator fun invoke(): HistoryInsights {
        val originInsights = repository.getHistoryInsights()
        return HistoryInsights(
            today = originInsights.today.fillHourSplits(),
            average = originInsights.average.fillHourSplits()
        )
    }

    private fun ArrayList<HourSplit>.fillHourSplits(): ArrayList<HourSplit> {
        val result = arrayListOf<HourSplit>()
        // Stored splits with hours outside 0..23 are dropped, and a repeated hour keeps only its
        // first entry. For example, input with hours 5 and 9 yields 24 items, and only positions 5
        // and 9 come from storage.
        for (hour in 0..23) {
            result.add(
                firstOrNull { it.hour == hour }
                    ?: HourSplit(hour, 0, 0, 0, 0)
            )
        }
        return result
    }
}
