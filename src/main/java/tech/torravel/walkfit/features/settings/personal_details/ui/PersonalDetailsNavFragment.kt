/*
 * Hosts the personal-details flow in a fragment that reads an optional PersonalDetailsParams from
 * its arguments bundle and hands it to PersonalDetailsNavScreen. The screen wraps
 * NavigationComponent in GreyThemeBox and publishes the params through a composition local. Any
 * destination added by PersonalDetailsDestinationProvider can then read them without passing them
 * along each route.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_material2.navigation.NavigationComponent
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.features.settings.personal_details.navigation.PersonalDetailsDestinationProvider

/**
 * Defaults to null, so code outside PersonalDetailsNavScreen, or a fragment started without
 * arguments, sees no params.
 */
val LocalPersonalDetailsParams =
    compositionLocalOf<PersonalDetailsParams?> { null }

@AndroidEntryPoint
class PersonalDetailsNavFragment : Hilt_PersonalDetailsNavFragment() {
    @Composable
    override fun Content() {
        PersonalDetailsNavScreen(
            params = arguments?.let {
                // Yields null when the bundle lacks this key, just as a null arguments bundle
                // does.
                BundleCompat.getParcelable(it, KEY_PERSONAL_DETAILS_PARAMS, PersonalDetailsParams::class.java)
            },
        )
    }

    companion object {
        private const val KEY_PERSONAL_DETAILS_PARAMS = "KEY_PERSONAL_DETAILS_PARAMS"
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PersonalDetailsNavScreen(params: PersonalDetailsParams?) {
    GreyThemeBox {
        CompositionLocalProvider(LocalPersonalDetailsParams provides params) {
            NavigationComponent(
                startDestination = AppNavRoute.Settings.PersonalDetails.Details.route,
            ) {
                with(PersonalDetailsDestinationProvider()) { provideDestinations() }
            }
        }
    }
}
