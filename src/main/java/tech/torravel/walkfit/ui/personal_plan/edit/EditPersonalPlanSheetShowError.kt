/*
 * Function object that, when invoked with a bottom sheet fragment, ignores the fragment and calls
 * saveChanges on the held view model.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class EditPersonalPlanSheetShowError(
    private val viewModel: EditPersonalPlanViewModel,
) : Function1<BottomSheetDialogFragment, Unit> {
    override fun invoke(fragment: BottomSheetDialogFragment) {
        viewModel.saveChanges()
    }
}
