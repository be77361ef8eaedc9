/*
 * Shows a design-time preview of the personal-details screen with a fixed Data state and an event
 * callback that does nothing. It fills a persistent list builder with one row of each kind,
 * including separators that are handed the builder itself, then builds it into an immutable list.
 * Loading is false and isValid is true.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailsItemType
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState

@Composable
@Preview
internal fun PersonalDetailsScreenContentPreview() {
    // The rows go into a mutable builder rather than a literal list, because each separator
    // constructor needs a reference to that same builder while it is still filling. build() then
    // turns it into the immutable list the state holds.
    PersonalDetailsScreenContent(
        state = PersonalDetailsState.Data(
            items = persistentListOf<PersonalDetailItemData>().builder().apply {
                add(
                    PersonalDetailItemData.StaticData(
                        type = PersonalDetailsItemType.StepGoal,
                        value = "1000",
                        errorResource = null,
                    )
                )
                // The description row repeats the same "1000" value as the step-goal row above it,
                // so the two stay consistent in the preview.
                add(PersonalDetailItemData.StepGoalDescriptionData(stepGoal = "1000"))

                // Separators receive the list builder they are added to
                add(PersonalDetailItemData.SeparatorData(this, isShort = false))

                add(
                    PersonalDetailItemData.EditableTextData(
                        value = "User Name",
                        type = PersonalDetailsItemType.Name,
                    )
                )

                add(
                    PersonalDetailItemData.StaticData(
                        type = PersonalDetailsItemType.Height,
                        value = "100",
                        errorResource = null,
                    )
                )

                // Weight and TargetWeight carry error string resources, while the other static
                // rows pass null, so the preview covers both cases.
                add(
                    PersonalDetailItemData.StaticData(
                        type = PersonalDetailsItemType.Weight,
                        value = "100",
                        errorResource = R.string.personal_details_weight_error,
                    )
                )

                add(
                    PersonalDetailItemData.StaticData(
                        type = PersonalDetailsItemType.TargetWeight,
                        value = "100",
                        errorResource = R.string.personal_details_target_weight_error,
                    )
                )

                // The Gender dropdown has a single option, and selectedIndex 0 points at it.
                add(
                    PersonalDetailItemData.DropDownData(
                        type = PersonalDetailsItemType.Gender,
                        selectedIndex = 0,
                        items = persistentListOf(
                            R.string.personal_details_gender_female
                        )
                    )
                )

                add(
                    PersonalDetailItemData.StaticData(
                        type = PersonalDetailsItemType.Age,
                        value = "100",
                        errorResource = null,
                    )
                )

                // Units and FitnessLevel pair selectedIndex -1 with empty option lists, so the
                // index points at no option.
                add(
                    PersonalDetailItemData.DropDownData(
                        type = PersonalDetailsItemType.Units,
                        selectedIndex = -1,
                        items = persistentListOf(),
                    )
                )

                add(
                    PersonalDetailItemData.DropDownData(
                        type = PersonalDetailsItemType.FitnessLevel,
                        selectedIndex = -1,
                        items = persistentListOf(),
                    )
                )

                // The personal-goals navigation row is given an empty goal list.
                add(
                    PersonalDetailItemData.NavigateItemData(
                        type = PersonalDetailsItemType.PersonalGoals,
                        items = persistentListOf(),
                    )
                )

                // Two full-width separators in a row set the action buttons apart from the detail
                // rows.
                add(PersonalDetailItemData.SeparatorData(this, isShort = false))

                add(PersonalDetailItemData.SeparatorData(this, isShort = false))

                add(PersonalDetailItemData.ButtonData(type = PersonalDetailsItemType.Delete))

                // The isShort separator divides the Delete and Download buttons.
                add(PersonalDetailItemData.SeparatorData(this, isShort = true))

                add(PersonalDetailItemData.ButtonData(type = PersonalDetailsItemType.Download))
            }.build(),
            loading = false,
            isValid = true,
        ),
        onEvent = {}
    )
}
