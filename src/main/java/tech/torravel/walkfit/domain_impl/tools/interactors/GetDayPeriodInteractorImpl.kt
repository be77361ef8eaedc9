package tech.torravel.walkfit.domain_impl.tools.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import tech.torravel.walkfit.domain.tools.interactors.GetDayPeriodInteractor
import tech.torravel.walkfit.models.other.DayPeriod

@Bound
internal class GetDayPeriodInteractorImpl @Inject constructor(
) : GetDayPeriodInteractor {

    /**
     * Reads the clock once a minute; night runs until 05:00, morning until noon and afternoon
     * until 18:00, the same bounds the free walk names use. Repeats are dropped.
     */
    override fun invoke(): Flow<DayPeriod> = DayPeriodFlow(
        source = flow {
            while (true) {
                emit(LocalTime.now())
                delay(60_000L)
            }
        },
        nightEnd = LocalTime.of(5, 0),
        morningEnd = LocalTime.NOON,
        afternoonEnd = LocalTime.of(18, 0),
    ).distinctUntilChanged()
}
