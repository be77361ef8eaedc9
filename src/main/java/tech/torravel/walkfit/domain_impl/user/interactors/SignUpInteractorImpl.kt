/*
 * Registers a new user in a fixed order. It fetches a currency code, saves the user with it, and
 * runs an optional purchase action. It then tracks features and stores initial data in parallel,
 * and finally schedules sign-up notifications. The result the repository returns feeds the
 * initial-data step and is returned to the caller.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.domain.interactor.user.SaveInitialUserDataInteractorImpl
import tech.torravel.walkfit.domain.interactor.user.ScheduleSignUpNotificationsInteractorImpl
import tech.torravel.walkfit.domain.user.interactors.SignUpInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.User

@Bound
class SignUpInteractorImpl @Inject constructor(
    private val repository: UserRepository,
    private val saveInitialUserDataInteractor: SaveInitialUserDataInteractorImpl,
    private val scheduleSignUpNotificationsInteractor: ScheduleSignUpNotificationsInteractorImpl,
    private val getUserCurrencyCodeInteractor: GetUserCurrencyCodeInteractorImpl,
    private val trackUserFeaturesInteractor: TrackUserFeaturesInteractorImpl,
) : SignUpInteractor {

    override suspend operator fun invoke(
        user: MutableUser,
        onUserPurchaseAction: (suspend () -> Unit)?
    ): User {
        // Fetched first because the repository saves the user together with this code.
        val fetchedUserCurrencyCode = getUserCurrencyCodeInteractor()
        val userResult = repository.saveMutableUser(user, fetchedUserCurrencyCode)

        // The purchase action gets at most a minute; its failure does not stop the sign-up
        if (onUserPurchaseAction != null) {
            runCatching { withTimeout(1.minutes) { onUserPurchaseAction() } }
        }

        // Suspends until both launched jobs finish, so notifications are scheduled only after
        // them; under a supervisor, one job failing does not cancel the other.
        supervisorScope {
            launch { trackUserFeaturesInteractor.trackUserFeatures() }
            launch { saveInitialUserDataInteractor.invoke(userResult, isNewUser = true) }
        }

        // A scheduling failure is only logged, so the saved user is still returned.
        try {
            scheduleSignUpNotificationsInteractor()
        } catch (e: Exception) {
            GlobalExceptionLogger.log(e)
        }

        return userResult
    }
}
