/*
 * Renders the actual-body-type question and writes the tapped choice into the sign-up user held by
 * an activity-scoped SignUpViewModel. The current selection comes from the collected
 * mutableUserFlow, and the option set comes from mutableUser.isMale. Both go to
 * ObBodyTypeGScreenContent. A tap passes through a debounce wrapper, saves a copy of mutableUser
 * with only actualBodyType replaced, and then passes null to the onboarding delegate's
 * setOnFlowFinishedListener.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.g.actual

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.walkfit.models.user.enums.body_type.ActualBodyType
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_core_android.extention.getCurrentActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.body_type.BodyType
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.body_type.g.ObBodyTypeGScreenContent
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData

@Composable
fun ObActualBodyTypeGScreen(
    modifier: Modifier = Modifier,
    // View model scoped to the hosting activity
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // Looked up once per composition. The cast throws ClassCastException if the context does
        // not resolve to a ComponentActivity.
        val activity = remember { context.getCurrentActivity() as ComponentActivity }
        // With the activity as store owner, every screen in that activity gets the same
        // SignUpViewModel instance. This is how this screen and the target-body screen share one
        // user.
        viewModel(
            modelClass = SignUpViewModel::class.java,
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory,
        )
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Reading the collected state's value during composition makes this screen recompose whenever
    // the flow emits. The highlighted option then follows each saved user.
    val userFlow = model.mutableUserFlow.collectAsState()
    val selectedBodyType = userFlow.value.actualBodyType
    // isMale is read from mutableUser, not from the collected flow. Because the builder is keyed
    // on that flag, the options change only when the flag does.
    val actualBodyTypeItems = BodyTypeItemData.createActualBodyTypeItems(model.mutableUser.isMale)

    // The handler is remembered on model and delegate, so its identity stays the same across
    // recompositions. The cast to ActualBodyType succeeds only for keys that implement it; any
    // other BodyType throws ClassCastException.
    ObBodyTypeGScreenContent(
        title = stringResource(R.string.tracking_my_body_t1),
        bodyTypes = actualBodyTypeItems,
        onBodyTypeClick = rememberDebounceAction<BodyType>(
            remember(model, delegate) {
                { type: BodyType ->
                    model.saveUser(model.mutableUser.copy(actualBodyType = type as ActualBodyType))
                    // Runs on each debounced tap, after the saveUser call has been made, with null
                    // as the listener argument.
                    delegate.setOnFlowFinishedListener(null)
                }
            }
        ),
        bodyType = selectedBodyType,
        modifier = modifier
            .statusBarsPadding()
            .fillMaxSize(),
    )
}
