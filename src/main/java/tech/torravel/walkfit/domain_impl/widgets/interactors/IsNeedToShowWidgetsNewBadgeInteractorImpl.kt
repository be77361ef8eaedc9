/*
 * Emits whether the widgets "new" badge should be shown, recomputed whenever the seen-screen flag,
 * the widgets enable date or the user creation date changes. Once the user has seen the widgets
 * screen the result is always false. Otherwise the badge stays on for the first seven days counted
 * from the start date.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.domain.widgets.interactors.GetWidgetsEnableDateInteractor
import tech.torravel.walkfit.domain.widgets.interactors.IsNeedToShowWidgetsNewBadgeInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserCreatedDateInteractorImpl

@Bound
internal class IsNeedToShowWidgetsNewBadgeInteractorImpl @Inject constructor(
    private val getWidgetsEnableDateInteractor: GetWidgetsEnableDateInteractor,
    private val isUserSawWidgetsScreenInteractor: IsUserSawWidgetsScreenInteractorImpl,
    private val getUserCreatedDateInteractor: GetUserCreatedDateInteractorImpl,
) : IsNeedToShowWidgetsNewBadgeInteractor {

    override operator fun invoke(): Flow<Boolean> = isUserSawWidgetsScreenInteractor.prefsManager
        .userSawWidgetsScreen()
        .updates()
        .flatMapLatest { isUserSawWidgetsScreen ->
            if (isUserSawWidgetsScreen) {
                flowOf(false)
            } else {
                combine(
                    getWidgetsEnableDateInteractor().updates(),
                    getUserCreatedDateInteractor(),
                ) { enableDate, userCreationDateTime ->
                    // Falls back to the user creation date when no widgets enable date is stored
                    val startDate = enableDate ?: userCreationDateTime?.toLocalDate() ?: return@combine false
                    // DAYS.between counts whole days. With a start date three days ago this gives
                    // 3 and the badge shows. With a start date seven days ago it gives 7 and the
                    // badge hides. A start date in the future gives a negative count, which also
                    // shows the badge.
                    val daysFromProductLaunch = ChronoUnit.DAYS.between(startDate, LocalDate.now()).toInt()
                    daysFromProductLaunch < 7
                }
            }
        }
}
