package tech.torravel.fitapps_compose_material2.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The sheet state of the NavigationComponent that shows bottom-sheet destinations. */
@OptIn(ExperimentalMaterialApi::class)
val LocalModalBottomSheetState: ProvidableCompositionLocal<ModalBottomSheetState> =
    staticCompositionLocalOf { error("No ModalBottomSheetState provided") }
