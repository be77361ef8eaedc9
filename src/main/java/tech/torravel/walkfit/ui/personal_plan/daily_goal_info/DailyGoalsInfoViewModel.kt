/*
 * Turns the current user into the ordered list of explanation entries for the daily goals info
 * screen. The repository's user flow is mapped to one of two fixed five-entry lists, picked by the
 * user's weight-loss flag, and held in a StateFlow for the UI to collect. Each entry pairs an
 * optional bold title resource with a body text resource, and the first entry has no title.
 */
package tech.torravel.walkfit.ui.personal_plan.daily_goal_info

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.R
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl

/**
 * Hilt supplies the interactor, but only its repository's user flow is read, and the interactor is
 * not kept as a field.
 */
@HiltViewModel
@Stable
class DailyGoalsInfoViewModel @Inject constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
) : BaseViewModel() {

    /**
     * Emits an empty list until the first non-null user arrives. Null users are skipped, so the
     * last list stays shown. Collection starts at construction and runs in the sharing scope,
     * whether or not anyone collects.
     */
    val goals: StateFlow<PersistentList<DailyGoalInfoData>> = getUserFlowInteractor.repository
        .getUserFlow()
        .filterNotNull()
        .map {
            // The branch is picked again on every user emission, so a change to the weight-loss
            // flag swaps the whole list; a user with the flag set to true gets the five
            // weight_loss texts.
            if (it.isWeightLossUser) {
                // List order is display order: the untitled intro first, then steps, time, fat and
                // water, each with a bold title.
                persistentListOf(
                    DailyGoalInfoData(
                        boldedTextRes = null,
                        fullTextRes = R.string.daily_goal_intro_text_weight_loss,
                    ),
                    DailyGoalInfoData(
                        boldedTextRes = R.string.daily_goal_steps_title,
                        fullTextRes = R.string.daily_goal_steps_text_weight_loss,
                    ),
                    DailyGoalInfoData(
                        boldedTextRes = R.string.daily_goal_time_title,
                        fullTextRes = R.string.daily_goal_time_text_weight_loss,
                    ),
                    DailyGoalInfoData(
                        boldedTextRes = R.string.daily_goal_fat_title,
                        fullTextRes = R.string.daily_goal_fat_text_weight_loss,
                    ),
                    DailyGoalInfoData(
                        boldedTextRes = R.string.daily_goal_water_title,
                        fullTextRes = R.string.daily_goal_water_text_weight_loss,
                    ),
                )
            } else {
                // This list has the same titles and order as the weight-loss list but uses the
                // health texts, so both cases hold five entries and only the body texts differ.
                persistentListOf(
                    DailyGoalInfoData(
                        boldedTextRes = null,
                        fullTextRes = R.string.daily_goal_intro_text_health,
                    ),
                    DailyGoalInfoData(
                        boldedTextRes = R.string.daily_goal_steps_title,
                        fullTextRes = R.string.daily_goal_steps_text_health,
                    ),
                    DailyGoalInfoData(
                        boldedTextRes = R.string.daily_goal_time_title,
                        fullTextRes = R.string.daily_goal_time_text_health,
                    ),
                    DailyGoalInfoData(
                        boldedTextRes = R.string.daily_goal_fat_title,
                        fullTextRes = R.string.daily_goal_fat_text_health,
                    ),
                    DailyGoalInfoData(
                        boldedTextRes = R.string.daily_goal_water_title,
                        fullTextRes = R.string.daily_goal_water_text_health,
                    ),
                )
            }
        }
        .stateIn(
            scope = sharingScope,
            started = SharingStarted.Eagerly,
            initialValue = persistentListOf(),
        )
}
