/*
 * Shows a centered confirmation message containing the user's email, with a continue button that
 * sends OpenMailClick to the view model. CheckTempPasswordMailScreen collects the view model's
 * state and effects and sends ScreenLoaded once. It hands rendering to CheckMailScreenContent,
 * which only draws the state and forwards events. When the view model emits
 * OpenTempPasswordMailApp, the screen opens a chooser of email apps and then pops itself off the
 * back stack.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R.string as RString
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailEffect
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailEvent
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailState

@Composable
internal fun CheckMailScreenContent(
    state: CheckTempPasswordMailState,
    onEvent: (CheckTempPasswordMailEvent) -> Unit,
    modifier: Modifier
) {
    whiteScaffold(modifier, {}) {
        Column {
            // This spacer and the weighted one below split the spare height equally, so the text
            // stays vertically centered and the button is pushed to the bottom.
            Spacer(Modifier.weight(1f))
            val titleText = stringResource(RString.change_password_temp_mail_confirmation)
            // Throws if the theme's extra typography is not WalkExtraTypography, so composition
            // fails instead of falling back to another style.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = titleText,
                style = titleTypography.titleLarge,
                textAlign = TextAlign.Center
            )
            MediumContentAlphaProvider {
                // The email from state fills the string resource's format argument, so the message
                // shows the user's address.
                val descriptionText = stringResource(RString.change_password_temp_mail_additional_description, state.email)
                val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    text = descriptionText,
                    style = descriptionTypography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.weight(1f))
            val buttonText = stringResource(RString.continue_)
            // Remembered per onEvent so the same action reaches rememberDebouncedAction and rapid
            // taps send OpenMailClick only once.
            val onClick: () -> Unit = remember(onEvent) {
                { onEvent(CheckTempPasswordMailEvent.OpenMailClick) }
            }
            // navigationBarsPadding and imePadding are applied after the fixed paddings, keeping
            // the button above the system navigation bar and the on-screen keyboard.
            InnerWalkButton(
                text = buttonText,
                onClick = rememberDebouncedAction(onClick),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxWidth()
            )
        }
    }
}

@Composable
internal fun CheckTempPasswordMailScreen(
    viewModel: CheckTempPasswordMailViewModel,
    modifier: Modifier = Modifier,
    useLocalNavController: Boolean = true
) {
    // Read as state.value below, so each new state from the view model recomposes the content.
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    val navController = if (useLocalNavController) LocalNavController.current else rememberNavController()
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                CheckTempPasswordMailEffect.OpenTempPasswordMailApp -> {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL targets the main screen of email apps
                    // rather than a compose window, and FLAG_ACTIVITY_NEW_TASK starts the chosen
                    // app in its own task.
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Wrapped in a chooser with an empty title, so the user picks among installed
                    // email apps each time.
                    context.findActivity().startActivity(Intent.createChooser(intent, ""))
                    // Popping after launching the mail app means the user comes back to the
                    // previous screen, not to this one.
                    navController.popBackStack()
                }
            }
        }
    }
    // Runs once when the screen first composes, telling the view model the screen has loaded.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(CheckTempPasswordMailEvent.ScreenLoaded)
    }
    CheckMailScreenContent(
        state = state.value,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}
