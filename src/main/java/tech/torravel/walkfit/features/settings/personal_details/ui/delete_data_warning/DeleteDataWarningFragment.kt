/*
 * Shows a warning before personal data is deleted and routes its actions through
 * DeleteDataWarningViewModel. The fragment resolves an app-level navigator through a Hilt entry
 * point and gives the screen a callback that navigates back through it. DeleteDataWarningScreen
 * collects the view model's state and effects, reports ScreenLoaded, and forwards events from the
 * stateless DeleteDataWarningScreenContent to handleEvent. Effects either open the subscriptions
 * page for a product id or call the onDeleted callback.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.core_android.extensions.openSubscriptions
import tech.torravel.walkfit.features.settings.personal_details.di.PersonalDetailsEntryPoint
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningState

/**
 * Hosts the warning screen in a fragment: Hilt generates the Hilt_ base class that injects it, and
 * Content supplies the composable body.
 */
@AndroidEntryPoint
internal class DeleteDataWarningFragment : Hilt_DeleteDataWarningFragment() {

    @Composable
    override fun Content() {
        // This NavController belongs to the screen, but onDeleted goes through appNavigator.
        val navController = rememberNavController()
        // Resolves the entry point from the activity found for the current context, so that
        // activity's Hilt component must expose PersonalDetailsEntryPoint.
        val entryPoint = EntryPoints.get(LocalContext.current.findActivity(), PersonalDetailsEntryPoint::class.java)
        // The entry point is looked up again on each recomposition, but remember keeps only the
        // first navigator it returned.
        val appNavigator = remember { entryPoint.getNavigator() }
        DeleteDataWarningScreen(
            controller = navController,
            onDeleted = { appNavigator.navigateBack() },
        )
    }

}

/**
 * Wires the view model to the stateless content. The defaults take the view model from Hilt and
 * the controller from LocalNavController. onDeleted pops that controller unless the caller passes
 * another callback, as the fragment does.
 */
@Composable
internal fun DeleteDataWarningScreen(
    modifier: Modifier = Modifier,
    model: DeleteDataWarningViewModel = hiltViewModel(),
    controller: NavController = LocalNavController.current,
    onDeleted: () -> Unit = { controller.popBackStack() }
) {
    // Because no initial value is given, state must be a StateFlow; the screen recomposes each
    // time it emits.
    val state by model.state.collectAsState()

    // Context is captured during composition because the effect collector runs in a coroutine,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when the screen leaves it.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is DeleteDataWarningEffect.OpenGooglePlaySubscriptions -> {
                    context.openSubscriptions(effect.productId)
                }
                DeleteDataWarningEffect.OpenDeletedUserDialog -> {
                    // Hands control back to the caller: from the fragment this navigates back
                    // through the app navigator; otherwise it pops controller.
                    onDeleted()
                }
            }
        }
    }

    // Reports the screen load to the view model once the screen enters composition.
    SideKeyEffect(Unit) { model.handleEvent(DeleteDataWarningEvent.ScreenLoaded) }
    // Passes handleEvent as the event sink, so the content depends only on a state value and a
    // callback.
    DeleteDataWarningScreenContent(
        state = state,
        onEvent = model::handleEvent,
        modifier = modifier,
    )
}

@Composable
internal fun DeleteDataWarningScreenContent(
    state: DeleteDataWarningState,
    onEvent: (DeleteDataWarningEvent) -> Unit,
    modifier: Modifier = Modifier,
) {

    // The scaffold's top bar has an empty title, so the screen heading is drawn as body text below
    // it.
    whiteScaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = {}) },
    ) {
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each style, color and shape lookup in this layout casts the theme's extra values to
            // the app's Walk types. Where the theme provides another implementation, the cast
            // yields null and error throws IllegalStateException.
            Text(
                text = stringResource(R.string.my_account_delete),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = (
                    LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    ).titleLarge,
            )
            AppContentAlpha {
                Text(text = stringResource(R.string.delete_data_warning_subtitle))
            }
            // The background is applied after both paddings, so the colored, rounded box is inset
            // 24dp from the top and 16dp from each side rather than covering the padding.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        color = (
                            LocalExtraColors.current as? WalkExtraColors
                                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            ).warningBackground,
                        shape = (
                            LocalExtraShapes.current as? WalkExtraShapes
                                ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            ).petite,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A null contentDescription makes accessibility services skip the icon, and
                // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                Icon(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp),
                    tint = Color.Unspecified,
                )
                // weight(1f) gives this column all the row width left after the icon, so long text
                // wraps beside the icon instead of pushing it out.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp)
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.delete_warning_message),
                        modifier = Modifier.fillMaxWidth(),
                        style = (
                            LocalExtraTypography.current as? WalkExtraTypography
                                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                            ).subtitleLarge,
                    )
                    AppContentAlpha {
                        Text(text = stringResource(R.string.delete_data_warning_details))
                    }
                }
            }

            // The weighted spacer takes all leftover vertical space and pushes both buttons to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // Both button clicks pass through debounce before calling onEvent, so the view model
            // receives the resulting event rather than the raw tap.
            InnerWalkButton(
                text = stringResource(R.string.common_settings),
                onClick = debounce { onEvent(DeleteDataWarningEvent.ManageSubscriptionClick) },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
            // The delete button uses tertiary colors and a 14dp bottom margin, which closes the
            // column.
            InnerWalkButton(
                text = stringResource(R.string.delete),
                onClick = debounce { onEvent(DeleteDataWarningEvent.DeletePersonalDataClick) },
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 14.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                colors = WalkButtonColors.tertiaryButtonColors()
            )

        }
    }
}
