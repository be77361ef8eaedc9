package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteUserDataBottomSheet : BaseNhwBottomSheetDialogFragment() {
    @Composable
    override fun Content() {
        // Reads the fragment's current nav controller value on each composition.
        DeleteUserDataScreen(navController = navController.value)
    }

}
