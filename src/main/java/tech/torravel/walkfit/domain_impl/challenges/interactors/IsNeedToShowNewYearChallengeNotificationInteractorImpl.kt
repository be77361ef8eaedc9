/*
 * Decides whether to show the New Year challenge reminder. It reads the current user, today's
 * date, the stored date the reminder was last shown and the stored New Year challenge, and
 * combines them into one Boolean.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.fitapps_core_android.data_store.getValue
import tech.torravel.walkfit.core.extensions.toLocalDateInSystemZone
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.challenges.interactors.IsNeedToShowNewYearChallengeNotificationInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserInteractorImpl
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class IsNeedToShowNewYearChallengeNotificationInteractorImpl @Inject constructor(
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getUserInteractor: GetUserInteractorImpl,
    private val getLastNewYearChallengeReminderShownDateInteractor:
    GetLastNewYearChallengeReminderShownDateInteractorImpl,
    private val getChallengeByTypeInteractor: GetChallengeByTypeInteractorImpl
) : IsNeedToShowNewYearChallengeNotificationInteractor {

    override suspend operator fun invoke(): Boolean {
        // With no user there is nothing to remind about, so the answer is false before any other
        // lookup.
        val user = getUserInteractor.getUser() ?: return false
        // Reads the provider's current date from its flow's value instead of waiting for a new
        // emission.
        val currentDate = currentLocalDateProvider.dateFlow.value

        // A null result means the reminder has never been shown, which the year check below treats
        // as allowed.
        val lastShownDate = getLastNewYearChallengeReminderShownDateInteractor().getValue()
        // All three conditions must hold, and `&&` stops early, so the challenge lookup runs only
        // when the first two pass. Each `?: true` makes a missing date count as a pass. For
        // example, a user created before today, a reminder last shown in the previous year and no
        // attempt started this year gives true. A user created today fails `isBefore` and gives
        // false.
        return user.createdAt.toLocalDateInSystemZone().isBefore(currentDate) &&
               // last shown date was not this year
               lastShownDate?.year?.let { it < currentDate.year } ?: true &&
               // if challenge was already joined this year don't show notification too
               getChallengeByTypeInteractor(ChallengeType.Special.NewYear)
                   ?.lastAttempt
                   ?.startDateTime
                   ?.year
                   ?.let { it < currentDate.year } ?: true
    }
}
