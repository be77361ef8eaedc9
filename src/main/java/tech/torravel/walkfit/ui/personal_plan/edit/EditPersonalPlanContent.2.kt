/*
 * A thin composable that forwards each of its parameters unchanged to
 * EditPersonalPlanScreenContent. Callers get a stable entry point while the real layout lives in
 * that function.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Composable
fun EditPersonalPlanContent(
    items: PersistentList<Any>,
    screenType: EditPersonalPlanScreenType,
    onLevelChange: (IntensityLevel) -> Unit,
    onInfoClick: () -> Unit,
    isSaveEnabled: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onSaveClick: () -> Unit,
    onProgramClick: () -> Unit,
    modifier: Modifier,
    listState: LazyListState
) {
    // Every argument is passed by name. If the parameter order changes, the two
    // MutableState<Boolean> values, isSaveEnabled and isLoading, still cannot be silently swapped.
    EditPersonalPlanScreenContent(
        items = items,
        screenType = screenType,
        onLevelChange = onLevelChange,
        onInfoClick = onInfoClick,
        isSaveEnabled = isSaveEnabled,
        isLoading = isLoading,
        onSaveClick = onSaveClick,
        onProgramClick = onProgramClick,
        modifier = modifier,
        listState = listState,
    )
}
