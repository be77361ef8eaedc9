/*
 * Renders the target-body-type question and stores the tapped choice in the sign-up user of an
 * activity-scoped SignUpViewModel. It mirrors the actual-body-type screen: the highlight comes
 * from the collected mutableUserFlow's targetBodyType, and the options come from
 * mutableUser.isMale. A debounced tap saves a copy of mutableUser with only targetBodyType
 * changed, then calls the delegate's setOnFlowFinishedListener with null.
 */
package tech.torravel.walkfit.ui.onboarding.body_type.g.target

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
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_core_android.extention.getCurrentActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.user.enums.body_type.BodyType
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.body_type.g.ObBodyTypeGScreenContent
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.items.BodyTypeItemData

@Composable
fun ObTargetBodyGScreen(
    modifier: Modifier = Modifier,
    // View model scoped to the hosting activity
    model: SignUpViewModel = run {
        val context = LocalContext.current
        // Resolved once and kept across recompositions. A context that does not lead to a
        // ComponentActivity makes the cast throw ClassCastException.
        val activity = remember { context.getCurrentActivity() as ComponentActivity }
        // Scoping to the activity's store returns the instance already used by the other
        // onboarding screens, so this screen edits the same user object.
        viewModel(
            modelClass = SignUpViewModel::class.java,
            viewModelStoreOwner = activity,
            factory = activity.defaultViewModelProviderFactory,
        )
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Collecting here ties recomposition to the flow. After saveUser pushes a new user,
    // targetBodyType is read again and the selection updates.
    val userFlow = model.mutableUserFlow.collectAsState()
    val selectedBodyType = userFlow.value.targetBodyType
    // Taken from mutableUser rather than the flow snapshot. The remembered map is recomputed only
    // when isMale differs from the previous call.
    val targetBodyTypeItems = BodyTypeItemData.createTargetBodyTypeItems(model.mutableUser.isMale)

    // remember(model, delegate) keeps one lambda instance for the debounce wrapper. The
    // TargetBodyType cast throws ClassCastException for any key that does not implement that type.
    ObBodyTypeGScreenContent(
        title = stringResource(R.string.tracking_my_body_t2),
        bodyTypes = targetBodyTypeItems,
        onBodyTypeClick = rememberDebounceAction<BodyType>(
            remember(model, delegate) {
                { type: BodyType ->
                    model.saveUser(model.mutableUser.copy(targetBodyType = type as TargetBodyType))
                    // Executed on every debounced tap, after the save call has been made, passing
                    // null as the listener.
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
