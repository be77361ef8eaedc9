// Stand-in for androidx.compose.material:material-navigation (not served): BottomSheetNavigator,
// ModalBottomSheetLayout and NavGraphBuilder.bottomSheet, handing the work on to the served
// accompanist-navigation-material, which shows bottom-sheet destinations the same way.
@file:OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)

package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.get
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.BottomSheetNavigator as SheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout as SheetLayout

/**
 * Registered under the same navigator name as the served one, so destinations made by
 * [bottomSheet] are routed here; every call is passed to the served navigator, which shares this
 * navigator's back stack state.
 */
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator(sheetState: ModalBottomSheetState) : Navigator<SheetNavigator.Destination>() {
    /**
     * This stub creates and accepts accompanist's BottomSheetNavigator.Destination, whereas the
     * library's BottomSheetNavigator declares its own nested Destination class.
     */
    internal val navigator = SheetNavigator(sheetState)

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        navigator.onAttach(state)
    }

    override fun createDestination(): SheetNavigator.Destination = navigator.createDestination()

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) =
        navigator.navigate(entries, navOptions, navigatorExtras)

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) =
        navigator.popBackStack(popUpTo, savedState)
}

@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) = SheetLayout(
    bottomSheetNavigator.navigator, modifier, sheetShape, sheetElevation,
    sheetBackgroundColor, sheetContentColor, scrimColor, content,
)

fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(backstackEntry: NavBackStackEntry) -> Unit,
) {
    val navigator = provider[BottomSheetNavigator::class].navigator
    addDestination(
        SheetNavigator.Destination(navigator, content).apply {
            this.route = route
            arguments.forEach { (name, argument) -> addArgument(name, argument) }
            deepLinks.forEach { addDeepLink(it) }
        }
    )
}
