/*
 * Shows a bottom sheet that asks for a 1 to 5 rating and then either starts the in-app review flow
 * from Google Play or opens the NPS feedback sheet. The fragment passes the screen's callbacks to
 * its view model and watches two view-model flows. Each review emission tries to launch the review
 * when its info is non-null and then closes the sheet. Each feedback request navigates to the NPS
 * graph with the current rating and attempts count, and removes this dialog from the back stack.
 * RateUsScreen keeps no state of its own: it draws the rating it is given and reports changes
 * upward.
 */
package tech.torravel.walkfit.ui.rate_us

import android.content.DialogInterface
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.google.android.play.core.ktx.launchReview
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.extention.getActivity
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.RatingBar
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WhiteThemeBox
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint
import tech.torravel.walkfit.features.nps.ui.NpsBottomSheet

@AndroidEntryPoint
@Stable
class RateUsBottomSheet : Hilt_RateUsBottomSheet() {

    /**
     * Scoped to this fragment, so the rating and attempt state outlive recompositions of
     * ScreenContent.
     */
    private val viewModel: RateUsViewModel by viewModels()

    /**
     * Cancelling the sheet is reported through the same tracking call as a rate click, with "skip"
     * as the value.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.trackRateClick("skip")
    }

    @Composable
    override fun ScreenContent() {
        val context = LocalContext.current
        // The review manager comes from an application-level Hilt entry point, because this
        // composable cannot take constructor injection.
        val toolsEntryPoint = EntryPoints.get(
            context.applicationContext,
            ToolsEntryPoint::class.java
        )
        // remember keeps the first manager, even though the entry point is looked up again on each
        // recomposition.
        val reviewManager = remember { toolsEntryPoint.getReviewManager() }
        // Both handlers read navController.value when an event arrives, so they use whatever
        // controller the state holds at that moment.
        val navController = rememberNavControllerState()
        val rating by viewModel.ratingState.collectAsState()

        // Keyed on Unit, the collection starts once when the sheet enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.reviewInfoFlow.collect { reviewInfo ->
                if (reviewInfo != null) {
                    // runCatching also catches CancellationException. It is rethrown below, so
                    // that cancellation does not get logged and then pop the back stack from a
                    // cancelled coroutine.
                    runCatching {
                        val activity = context.getActivity()
                        // Suspends until the review flow finishes. Any other failure is only
                        // logged, and the sheet still closes.
                        reviewManager.launchReview(activity, reviewInfo)
                    }.onFailure {
                        if (it is CancellationException) throw it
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
                    // Checks that the effect is still active before navigating, so a sheet that is
                    // leaving composition does not push a new destination.
                    currentCoroutineContext().ensureActive()
                    // The arguments are read from the state values at event time rather than from
                    // the collected rating, so they hold the latest selection. Popping up to
                    // rate_us_dialog inclusively means pressing back from NPS does not return
                    // here.
                    navController.value.navigateIfExists(
                        resId = R.id.nps_nav_graph,
                        args = NpsBottomSheet.newArguments(
                            type = FeedbackType.RATE_US,
                            rating = viewModel.ratingState.value,
                            period = viewModel.attemptsAmountState.value,
                        ),
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.rate_us_dialog, true)
                            .build()
                    )
                }
            }
        }

        // The callbacks are bound as view-model method references, so each tap and rating change
        // goes straight to the view model.
        RateUsScreen(
            rating = rating,
            onConfirmClick = viewModel::onRateClick,
            onRatingChange = viewModel::setRating,
        )
    }

    companion object
}

@Composable
fun RateUsScreen(rating: Int, onConfirmClick: () -> Unit, onRatingChange: (Int) -> Unit, modifier: Modifier = Modifier) {
    WhiteThemeBox {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.fillMaxWidth()
        ) {
            // Fails fast with an error if the theme does not provide the walk-specific extra
            // colors. The same check is repeated for typography below.
            val handleColors = LocalExtraColors.current as? WalkExtraColors
                ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // A 31 by 4 dp pill drawn as the sheet's drag handle.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(width = 31.dp, height = 4.dp)
                    .background(handleColors.sheetHandle, RoundedCornerShape(2.dp))
            )
            // The animation is keyed on the drawable id. For example, moving from 3 to 4 fades
            // from ic_rating_smile_1 to ic_rating_smile_2, and 0 maps to ic_rating_emoji.
            Crossfade(
                modifier = Modifier.padding(top = 25.dp),
                targetState = when (rating) {
                    1 -> R.drawable.ic_rating_sad_1
                    2 -> R.drawable.ic_rating_sad_2
                    3 -> R.drawable.ic_rating_smile_1
                    4 -> R.drawable.ic_rating_smile_2
                    5 -> R.drawable.ic_rating_smile_3
                    else -> R.drawable.ic_rating_emoji
                },
                label = "emoji rating animation"
            ) {
                // An unspecified tint keeps the drawable's own colors. The null description marks
                // the icon as decorative.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = stringResource(R.string.label_give_rating),
                textAlign = TextAlign.Center,
                style = titleTypography.title,
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp).fillMaxWidth()
            )
            MediumContentAlphaProvider {
                Text(
                    text = stringResource(R.string.label_rate_us_title),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
            }
            RatingBar(
                modifier = Modifier.padding(start = 28.dp, top = 14.dp, end = 28.dp).fillMaxWidth(),
                onRatingChange = onRatingChange,
                rating = rating
            )
            // Lays out the hint about low ratings next to a down arrow that sits at the end of the
            // row.
            ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(start = 28.dp, top = 20.dp, end = 28.dp)) {
                val titleRef = createRef()
                val iconRef = createRef()
                val hintTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                val hintColors = LocalExtraColors.current as? WalkExtraColors
                    ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    text = stringResource(R.string.label_rate_us_bad_rating),
                    color = hintColors.hintText,
                    textAlign = TextAlign.Center,
                    style = hintTypography.hint,
                    modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        // The text is centered between the parent's start and the arrow with a
                        // 0.75 bias, which shifts it toward the arrow. preferredWrapContent lets
                        // it wrap without passing the arrow.
                        linkTo(parent.start, iconRef.start, bias = 0.75f)
                        width = Dimension.preferredWrapContent
                    }
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        // Pinned to the top end with a 10 dp margin. The hint text positions
                        // itself relative to this reference.
                        end.linkTo(parent.end, margin = 10.dp)
                    },
                    tint = Color.Unspecified
                )
            }

            // Stays disabled until a rating is chosen. At 0 it cannot be tapped, and any value
            // from 1 to 5 enables it.
            WalkButton(
                onClick = onConfirmClick,
                modifier = Modifier
                    .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                enabled = rating > 0,
                text = stringResource(R.string.action_rate_us)
            )
        }
    }
}
