package tech.torravel.walkfit.ui.rate_us

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.google.android.play.core.ktx.launchReview
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint
import tech.torravel.walkfit.features.nps.ui.NpsBottomSheet

@AndroidEntryPoint
@Stable
class RateUsBottomSheet : BaseComposeBottomSheetDialog() {

    private val viewModel: RateUsViewModel by viewModels()

    /**
     * Cancelling by back press or tapping outside is reported as a "skip" click, so a dismissal
     * without rating is still tracked.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.trackRateClick("skip")
    }

    @Composable
    override fun ScreenContent() {
        val context = LocalContext.current
        val toolsEntryPoint = EntryPoints.get(
            context.applicationContext,
            ToolsEntryPoint::class.java
        )
        // Remembered so the same review manager is reused across recompositions instead of being
        // fetched again each time.
        val reviewManager = remember { toolsEntryPoint.getReviewManager() }
        val navController = rememberNavState()
        val rating by viewModel.ratingState.collectAsState()

        // Keyed on Unit, so this collector starts once when the content enters composition and is
        // not restarted by recomposition.
        LaunchedEffect(Unit) {
            viewModel.reviewInfoFlow.collect { reviewInfo ->
                if (reviewInfo != null) {
                    // A missing activity or a failing review launch is only logged, so the sheet
                    // below still closes instead of crashing.
                    runCatching {
                        val activity = context.getActivity()
                        reviewManager.launchReview(activity, reviewInfo)
                    }.onFailure {
                        GlobalExceptionLogger.log(it)
                    }
                }

                // The sheet is closed whether the review flow succeeded, failed or was skipped
                navController.value.popBackStack()
            }
        }

        LaunchedEffect(Unit) {
            launch {
                viewModel.feedbackRequestsFlow.collect {
                    // Skips navigation if the effect was already cancelled when the request
                    // arrived.
                    currentCoroutineContext().ensureActive()
                    // Popping up to this dialog inclusively replaces it with the feedback sheet,
                    // so back navigation does not return here.
                    navController.value.navigateIfExists(
                        resId = R.id.nps_nav_graph,
                        args = NpsBottomSheet.newArguments(
                            feedbackType = FeedbackType.RATE_US,
                            rating = viewModel.ratingState.value,
                            attemptsCount = viewModel.attemptsAmountState.value,
                        ),
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.rate_us_dialog, true)
                            .build()
                    )
                }
            }
        }

        RateUsScreen(
            rating = rating,
            onRateClick = viewModel::onRateClick,
            onRatingChange = viewModel::setRating,
        )
    }

    companion object
}
