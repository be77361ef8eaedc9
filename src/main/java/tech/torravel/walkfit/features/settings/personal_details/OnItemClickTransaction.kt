/*
 * Turns a tap on a personal details list item into analytics tracking and, for most items, a UI
 * effect sent through the state scope. It reads the current user once, then branches first on the
 * item's data class and then on its type, opening the matching picker or dialog with the user's
 * present values. Any type that does not belong to its data class's branch hits error, which
 * throws IllegalStateException.
 */
package tech.torravel.walkfit.features.settings.personal_details

import kotlinx.collections.immutable.persistentOrderedSetOf
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.roundToDecimal
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailsItemType
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEffect
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState

private class OnItemClickTransaction(
    private val viewModel: PersonalDetailsViewModel,
    private val event: PersonalDetailsEvent,
) {

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend operator fun invoke(
        stateScope: MviViewModel<PersonalDetailsState, PersonalDetailsEvent, PersonalDetailsEffect>.StateTransactionScope
    ) {
        // The user is read through firstNotNull before any branching, so every branch goes through
        // this call first, even those that only track a click.
        val user = viewModel.userFieldsUpdateHelper.currentUser.firstNotNull()
        // The cast assumes an OnItemClick event, and any other event throws ClassCastException
        // here.
        when (val item = (event as PersonalDetailsEvent.OnItemClick).item) {
            is PersonalDetailItemData.StaticData -> {
                when (item.type) {
                    PersonalDetailsItemType.StepGoal -> {
                        viewModel.trackFieldClick("step_goal")
                        // The picker gets the user's current value so it opens on what is stored,
                        // not on a default.
                        stateScope.sendEffect(PersonalDetailsEffect.ShowStepPicker(user.stepGoal))
                    }

                    PersonalDetailsItemType.Height -> {
                        viewModel.trackFieldClick("height")
                        stateScope.sendEffect(PersonalDetailsEffect.ShowHeightPicker(user.height, user.units))
                    }

                    PersonalDetailsItemType.TargetWeight -> {
                        viewModel.trackFieldClick("target_weight")
                        // The target weight is rounded to one decimal place before it reaches the
                        // picker, and the user's units are passed along so the picker can show the
                        // right scale.
                        stateScope.sendEffect(
                            PersonalDetailsEffect.ShowTargetWeightPicker(user.targetWeight.roundToDecimal(1), user.units)
                        )
                    }

                    PersonalDetailsItemType.Age -> {
                        viewModel.trackFieldClick("age")
                        stateScope.sendEffect(PersonalDetailsEffect.ShowAgePicker(user.age))
                    }

                    PersonalDetailsItemType.Weight -> {
                        viewModel.trackFieldClick("weight")
                        // Weight follows the same one-decimal rounding and units passing as the
                        // target weight.
                        stateScope.sendEffect(
                            PersonalDetailsEffect.ShowWeightPicker(user.weight.roundToDecimal(1), user.units)
                        )
                    }

                    else -> error("Unsupported PersonalDetails StaticField type")
                }
            }

            is PersonalDetailItemData.DropDownData -> {
                // Drop-down items only record the click, and no effect is sent from this branch.
                when (item.type) {
                    PersonalDetailsItemType.Gender -> viewModel.trackFieldClick("gender")
                    PersonalDetailsItemType.Units -> viewModel.trackFieldClick("units")
                    PersonalDetailsItemType.FitnessLevel -> viewModel.trackFieldClick("fitness_level")
                    else -> error("Unsupported PersonalDetails DropDownItem type")
                }
            }

            is PersonalDetailItemData.NavigateItemData -> {
                when (item.type) {
                    PersonalDetailsItemType.PersonalGoals -> {
                        viewModel.trackFieldClick("personal_goal")
                        // A null goal set becomes an empty list, so the goals screen opens with
                        // nothing selected instead of failing.
                        stateScope.sendEffect(
                            PersonalDetailsEffect.ShowPersonalGoals(
                                selectedItems = (user.personalGoals ?: persistentOrderedSetOf()).toList()
                            )
                        )
                    }

                    else -> error("Unsupported PersonalDetails NavigationItem type")
                }
            }

            is PersonalDetailItemData.ButtonData -> {
                when (item.type) {
                    PersonalDetailsItemType.Delete -> {
                        // Button taps log fixed event names straight to analyticsTracker rather
                        // than through trackFieldClick, then send a dialog effect.
                        viewModel.analyticsTracker.trackEvent("personal_details__del_data__click")
                        stateScope.sendEffect(PersonalDetailsEffect.ShowDeletedUserDialog)
                    }

                    PersonalDetailsItemType.Download -> {
                        viewModel.analyticsTracker.trackEvent("personal_details__down_data__click")
                        stateScope.sendEffect(PersonalDetailsEffect.ShowDownloadUserDialog)
                    }

                    else -> error("Unsupported PersonalDetails Button type")
                }
            }

            is PersonalDetailItemData.EditableTextData -> {

            }
            is PersonalDetailItemData.SeparatorData -> {

            }
            is PersonalDetailItemData.StepGoalDescriptionData -> {

            }
        }
    }
}
