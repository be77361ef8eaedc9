package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.challenges.interactors.GetLastNewYearChallengeReminderShownDateInteractor
import tech.torravel.walkfit.domain_impl.challenges.prefs.ChallengesPrefsManager

@Bound
class GetLastNewYearChallengeReminderShownDateInteractorImpl @Inject constructor(
    val repository: ChallengesPrefsManager,
) : GetLastNewYearChallengeReminderShownDateInteractor {
    /** The stored date the New Year challenge reminder was last shown, empty until it is. */
    operator fun invoke() = repository.lastNewYearChallengeReminderShownDate()

}
