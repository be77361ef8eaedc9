/*
 * Turns a click on a personal-details list item into analytics tracking and UI effects. Each event
 * first sends ClearFocus, then reads the edited user through firstNotNull on
 * userFieldsUpdateHelper.editedUser. It then branches on the item's data class and type. Static
 * fields open a picker seeded with the user's current value, dropdowns only log the click, buttons
 * open the download or delete dialogs, and the goals row opens the goals screen. Any type not
 * listed under its data class throws IllegalStateException.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.round
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailsItemType
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsState
import tech.torravel.walkfit.models.user.MutableUser

internal suspend fun PersonalDetailsViewModel.handleEvent(
    scope: MviViewModel<PersonalDetailsState, PersonalDetailsEvent, PersonalDetailsEffect>.ModificationScope,
    event: PersonalDetailsEvent
) {
    scope.sendEffect(PersonalDetailsEffect.ClearFocus)
    // The user is read once, before branching, so every picker below is seeded from the same
    // value; it is fetched even for branches that never use it, such as dropdowns and buttons.
    val mutableUser: MutableUser = userFieldsUpdateHelper.editedUser.firstNotNull()
    // The cast assumes only OnItemClick reaches this function; any other event throws
    // ClassCastException after ClearFocus has already been sent and the user read.
    when (val item = (event as PersonalDetailsEvent.OnItemClick).item) {
        is PersonalDetailItemData.StaticData -> when (item.type) {
            PersonalDetailsItemType.Age -> {
                // trackFieldClick takes a per-field key; keys are snake_case, so keep new ones
                // consistent.
                trackFieldClick("age")
                scope.sendEffect(PersonalDetailsEffect.ShowAgePicker(mutableUser.age))
            }

            PersonalDetailsItemType.Weight -> {
                trackFieldClick("weight")
                // Weight is passed through round(1) before reaching the picker, and is paired with
                // the user's units.
                scope.sendEffect(
                    PersonalDetailsEffect.ShowWeightPicker(
                        weight = mutableUser.weightOrDefault.round(1),
                        units = mutableUser.unitsOrDefault
                    )
                )
            }

            PersonalDetailsItemType.TargetWeight -> {
                trackFieldClick("target_weight")
                // Target weight is rounded the same way as weight, so both pickers open with
                // matching precision.
                scope.sendEffect(
                    PersonalDetailsEffect.ShowTargetWeightPicker(
                        weight = mutableUser.targetWeightOrDefault.round(1),
                        units = mutableUser.unitsOrDefault
                    )
                )
            }

            PersonalDetailsItemType.Height -> {
                trackFieldClick("height")
                // Unlike the weight pickers, height is sent unrounded, and the units argument is
                // passed positionally.
                scope.sendEffect(
                    PersonalDetailsEffect.ShowHeightPicker(
                        height = mutableUser.heightOrDefault,
                        mutableUser.unitsOrDefault
                    )
                )
            }

            PersonalDetailsItemType.StepGoal -> {
                trackFieldClick("step_goal")
                scope.sendEffect(PersonalDetailsEffect.ShowStepPicker(mutableUser.stepsGoal))
            }

            else -> throw IllegalStateException("Unsupported PersonalDetails StaticField type")
        }

        is PersonalDetailItemData.DropDownData -> when (item.type) {
            // Dropdown clicks only record analytics; no effect is sent from here.
            PersonalDetailsItemType.FitnessLevel -> {
                trackFieldClick("fitness_level")
            }

            PersonalDetailsItemType.Gender -> {
                trackFieldClick("gender")
            }

            PersonalDetailsItemType.Units -> {
                trackFieldClick("units")
            }

            else -> throw IllegalStateException("Unsupported PersonalDetails DropDownItem type")
        }

        is PersonalDetailItemData.ButtonData -> when (item.type) {
            PersonalDetailsItemType.Download -> {
                // Button rows log their own fixed event names with null parameters instead of
                // going through trackFieldClick.
                analyticsTracker.trackEvent("personal_details__down_data__click", null)
                scope.sendEffect(PersonalDetailsEffect.ShowDownloadUserDialog)
            }

            PersonalDetailsItemType.Delete -> {
                analyticsTracker.trackEvent("personal_details__del_data__click", null)
                // The warning check runs inside launchTransaction, and sendEffect there is called
                // on the transaction receiver rather than on scope; if isNeedToShow returns true
                // the warning is sent, otherwise the delete-user-data dialog.
                scope.launchTransaction {
                    val needToShowWarning = isNeedToShowDeleteDataWarningInteractor.isNeedToShow()
                    sendEffect(
                        if (needToShowWarning) PersonalDetailsEffect.ShowDeleteDataWarning
                        else PersonalDetailsEffect.ShowDeleteUserDataDialog
                    )
                }
            }

            else -> throw IllegalStateException("Unsupported PersonalDetails Button type")
        }

        is PersonalDetailItemData.NavigateItemData -> when (item.type) {
            PersonalDetailsItemType.PersonalGoals -> {
                trackFieldClick("personal_goal")
                // orEmpty turns missing goals into an empty collection, so a user with null goals
                // still yields an empty list rather than null.
                scope.sendEffect(
                    PersonalDetailsEffect.ShowPersonalGoals(
                        personalGoals = mutableUser.goals.orEmpty().toList()
                    )
                )
            }

            else -> throw IllegalStateException("Unsupported PersonalDetails NavigationItem type")
        }

        is PersonalDetailItemData.StepGoalDescriptionData,
        is PersonalDetailItemData.SeparatorData,
        is PersonalDetailItemData.EditableTextData -> {
            // Nothing to do
        }
    }
}
