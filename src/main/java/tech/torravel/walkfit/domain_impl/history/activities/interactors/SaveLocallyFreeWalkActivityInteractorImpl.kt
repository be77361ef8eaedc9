/*
 * Saves a free walk to local storage. The name comes from the weekday and the time of day at the
 * moment of saving. The method reads the clock and picks a name template for that time. It fills
 * the template with the weekday, builds a FREE_WALK record and turns the GPS segments into rows
 * keyed by the same id. It then writes the record first and the points after it.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import tech.torravel.fitapps_core.extention.formatWithPattern
import tech.torravel.walkfit.core.extensions.capitalizeFirstLetter
import tech.torravel.walkfit.core.extensions.isAtOrAfter
import tech.torravel.walkfit.data.history.activities.repository.HistoryActivityRepositoryImpl
import tech.torravel.walkfit.data.history.activities.repository.HistoryGpsRepositoryImpl
import tech.torravel.walkfit.domain.history.activities.interactors.SaveLocallyFreeWalkActivityInteractor
import tech.torravel.walkfit.domain_impl.R
import tech.torravel.walkfit.domain_impl.history.activities.mappers.toHistoryGpsLists
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.history.activities.HistoryActivityRecord
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

@Bound
class SaveLocallyFreeWalkActivityInteractorImpl @Inject internal constructor(
    private val activityRepository: HistoryActivityRepositoryImpl,
    private val gpsRepository: HistoryGpsRepositoryImpl,
    private val formatFreeWalkActivityNameInteractor: FormatFreeWalkActivityNameInteractor,
) : SaveLocallyFreeWalkActivityInteractor {

    override suspend operator fun invoke(
        id: String,
        distanceMeters: Double,
        durationMillis: Long,
        calories: Double,
        steps: Int,
        goal: Number?,
        goalType: GoalType?,
        gpsPoints: List<List<GpsData>>,
    ) {
        // This one timestamp is used both as the record's date and as the source of the time of
        // day that picks the name.
        val currentDateTime = LocalDateTime.now()
        // The EEEE pattern gives the full weekday name, for example Monday, with its first letter
        // capitalized before it goes into the name.
        val dayOfWeek = LocalDate.now().formatWithPattern("EEEE").capitalizeFirstLetter()
        val time = currentDateTime.toLocalTime()
        // lazy defers the boundaries until a branch reads them. Each value is then cast to
        // LocalTime.
        val morningStart = lazy { LocalTime.of(5, 0) }
        val eveningStart = lazy { LocalTime.of(18, 0) }
        // Picks the name template by the time of day the walk was saved
        val nameResId = when {
            // The ranges are night [00:00, 05:00), morning [05:00, 12:00) and afternoon [12:00,
            // 18:00). Anything else is evening, so 04:59 is night, 12:00 is afternoon and 18:00 is
            // evening.
            time.isAtOrAfter(LocalTime.MIDNIGHT) && time.isBefore(morningStart.value as LocalTime) -> R.string.free_walk_name_night
            time.isAtOrAfter(morningStart.value as LocalTime) && time.isBefore(LocalTime.NOON) -> R.string.free_walk_name_morning
            time.isAtOrAfter(LocalTime.NOON) && time.isBefore(eveningStart.value as LocalTime) -> R.string.free_walk_name_afternoon
            else -> R.string.free_walk_name_evening
        }
        // Each template takes the weekday as its only format argument. The string is resolved
        // through the context held by formatFreeWalkActivityNameInteractor.
        val name = formatFreeWalkActivityNameInteractor.context.getString(nameResId, dayOfWeek)
        // The arguments are positional. A null goal stays null, any other Number becomes a Double,
        // and the milliseconds become a kotlin Duration.
        val activity = HistoryActivityRecord(
            id,
            HistoryActivityType.FREE_WALK,
            currentDateTime,
            name,
            goal?.toDouble(),
            goalType,
            calories,
            durationMillis.milliseconds,
            distanceMeters,
            steps,
            null,
            false,
        )
        // Every GPS segment is tagged with the activity id, so its points are linked to the record
        // saved below.
        val gpsPointsData = gpsPoints.toHistoryGpsLists(id)

        // The activity record is written before its GPS points.
        activityRepository.saveActivity(activity)
        gpsRepository.insertPoints(gpsPointsData)
    }
}
