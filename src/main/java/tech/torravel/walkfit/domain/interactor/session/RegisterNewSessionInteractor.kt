/*
 * Counts app sessions per calendar day. The first call on a new day resets the daily count to 1,
 * adds one token, stores today's date and reports an active day to the NPS module. Later calls on
 * the same day only increment the count. Day boundaries follow LocalDate.now(), so they use the
 * device's default time zone.
 */
package tech.torravel.walkfit.domain.interactor.session

import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.readNonNullValue
import tech.torravel.fitapps_core_android.data_store.readValue
import tech.torravel.fitapps_core_android.data_store.writeNonNullValue
import tech.torravel.fitapps_core_android.data_store.writeValue
import tech.torravel.fitapps_nps.domain.interactor.IncreaseActiveDayInteractor
import tech.torravel.fitapps_nps.domain.model.enum_.NpsActiveDayIncreaseType
import tech.torravel.walkfit.data.main.prefs.PrefsManager

class RegisterNewSessionInteractor @Inject constructor(
    private val prefsManager: PrefsManager,
    private val increaseActiveDayInteractor: IncreaseActiveDayInteractor,
) {

    suspend operator fun invoke(

    ) {
        // +1 token every day (for first session)
        // +1 point for each session
        val currentTimeDate: LocalDate = LocalDate.now()
        val lastSessionDate: LocalDate? = prefsManager.timeValue.readValue()

        // A missing stored date also differs from today, so the very first call takes this branch.
        if (lastSessionDate != currentTimeDate) {
            prefsManager.unitsValue.writeNonNullValue(1)
            prefsManager.tokenValue.writeNonNullValue(prefsManager.tokenValue.readNonNullValue() + 1)
            prefsManager.timeValue.writeValue(currentTimeDate)

            // Update person active day for NPS
            increaseActiveDayInteractor(NpsActiveDayIncreaseType.NONE)
        } else {
            // For example, on the third session today the stored 2 becomes 3.
            val sessionNumber: Int = prefsManager.unitsValue.readNonNullValue() + 1
            prefsManager.unitsValue.writeNonNullValue(sessionNumber)
        }
    }

}
