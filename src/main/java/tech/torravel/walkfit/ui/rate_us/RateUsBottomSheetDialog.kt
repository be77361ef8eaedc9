/*
 * Shows the rate-us screen in a dialog and reacts to two view-model streams. Each reviewInfo
 * emission that is non-null launches the Play in-app review flow, using a review manager taken
 * from the Hilt entry point and logging any failure. Every reviewInfo emission, null or not, then
 * calls t() on the current nav controller. Each showNpsEvent emission navigates to the NPS dialog
 * with the current rating and additional rating.
 */
package tech.torravel.walkfit.ui.rate_us

import android.annotation.SuppressLint
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import com.google.android.play.core.ktx.launchReview
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint
import tech.torravel.walkfit.ui.nps.NpsDialog

@AndroidEntryPoint
@Stable
class RateUsBottomSheetDialog : BaseScreenDialog() {

    val viewModel: RateUsViewModel by viewModels()

    override fun onCancel(dialog: DialogInterface) {
        // A cancelled dialog is recorded as the user skipping the rating.
        viewModel.logUserAction("skip")
    }

    @SuppressLint("StateFlowValueCalledInComposition", "CoroutineCreationDuringComposition")
    @Composable
    override fun ScreenContent() {
        val context = LocalContext.current

        val toolsEntryPoint = EntryPoints.get(context.applicationContext, ToolsEntryPoint::class.java)
        // remember keeps one manager across recompositions instead of fetching it on every pass.
        val manager = remember {
            toolsEntryPoint.reviewManager()
        }

        val navController = navControllerState()

        // The Unit key starts this collector once when the content enters composition and cancels
        // it when the content leaves.
        LaunchedEffect(Unit) {
            viewModel.reviewInfo.collect { info ->
                val reviewInfo = info
                if (reviewInfo != null) {
                    try {
                        // Catching Throwable means a failed review launch is only logged, and the
                        // t() call below still runs.
                        manager.launchReview(context.findActivity(), reviewInfo)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        GlobalExceptionLogger.log(e)
                    }
                }
                navController.value.t()
            }
        }

        LaunchedEffect(Unit) {
            launch {
                viewModel.showNpsEvent.collect {
                    // Stops before navigating if the collecting scope has already been cancelled.
                    currentCoroutineContext().ensureActive()
                    navController.value.navigate(
                        resId = R.id.action_rate_us_to_nps,
                        args = NpsDialog.createArguments(
                            FeedbackType.RATE_US,
                            viewModel.rating.value,
                            viewModel.additionalRating.value,
                        ),
                    )
                }
            }
        }

        // Reading the collected state makes the screen recompose whenever the rating changes.
        val rating = viewModel.rating.collectAsState().value

        RateUsScreen(
            rating,
            viewModel::onRateClick,
            viewModel::setRating,
        )
    }

    companion object
}
