package tech.torravel.walkfit.features.legal.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.lambdas3.CapturedLambda
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.walkfit.components_compose.web_view.MultiActionFunction0
import tech.torravel.walkfit.components_compose.web_view.rememberWebViewNavigator
import tech.torravel.walkfit.core.extensions.openLocalizedUrl
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEffect

@AndroidEntryPoint
internal class ConsentLegalBottomSheet : Hilt_ConsentLegalBottomSheet() {

    /**
     * Behavior is set each time the view is created, so a recreated sheet also opens expanded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens fully expanded instead of at peek height; with skipCollapsed false, a downward
            // drag can still settle in the collapsed state.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Key events on this dialog go to ConsentBackKeyListener, which is given this sheet.
        dialog.setOnKeyListener(ConsentBackKeyListener(this))

        return dialog
    }

    @Composable
    override fun ScreenContent() {
        val viewModel = hiltViewModel<ConsentLegalViewModel>()
        val state by viewModel.state.collectAsState()

        val navControllerState = rememberNavControllerState()
        val context = LocalContext.current
        val webViewNavigator = rememberWebViewNavigator()

        // Shared compiled lambdas capturing the view model (and the web navigator)
        SideKeyEffect(Unit) { MultiActionFunction0(26, viewModel).invoke() }
        // Keyed on Unit, the collector starts once when the content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is ConsentLegalEffect.OpenPolicy -> {
                        context.openLocalizedUrl(effect.url)
                    }

                    ConsentLegalEffect.NavigateWebBack -> {
                        webViewNavigator.goBack()
                    }

                    ConsentLegalEffect.NavigateUp -> {
                        // Reads value at handling time, so the controller current then is used.
                        navControllerState.value.navigateUp()
                    }
                }
            }
        }
        BackHandler {
            CapturedLambda(webViewNavigator, 25, viewModel).invoke()
        }

        ConsentLegalScreenContent(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding().fillMaxSize(),
            navigator = webViewNavigator,
            state = state,
            onEvent = viewModel::handleEvent,
        )
    }
}
