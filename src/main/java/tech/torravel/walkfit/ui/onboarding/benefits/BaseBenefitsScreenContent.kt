/*
 * Lays out one onboarding benefit page: a scrollable area with a cropped image, a centered title
 * and a description, above a continue button that sits outside the scroll area. The caller
 * supplies string and drawable resource ids plus the click callback. The inner column takes weight
 * 1 in the outer column, so it gets the height left after the button is measured and scrolls when
 * its content is taller. Both text styles come from the LocalExtraTypography composition local,
 * which must hold a WalkExtraTypography or composition throws.
 */
package tech.torravel.walkfit.ui.onboarding.benefits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberLambdaState

/**
 * Must be composed under a theme that provides WalkExtraTypography through LocalExtraTypography;
 * otherwise the title lookup throws before anything is shown.
 */
@Composable
internal fun BaseBenefitsScreenContent(
    onContinueClick: () -> Unit,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @DrawableRes imageRes: Int,
    modifier: Modifier,
) {
    // The button calls through this holder's value when it is clicked rather than capturing
    // onContinueClick directly in its lambda.
    val continueAction = rememberLambdaState(onContinueClick)

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight is measured against the outer fillMaxSize column, and verticalScroll lets
        // content taller than that share scroll instead of pushing the button off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image is decorative, so it has no content description. Crop scales it to cover
            // the padded full width and clips any overflow.
            Image(
                painter = painterResource(id = imageRes),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
            Spacer(modifier = Modifier.weight(1F))
            // The safe cast yields null when the local holds another typography type, and the
            // elvis then throws IllegalStateException naming the expected class.
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).title,
            )
            // Only the description is wrapped in this provider; the title above it is drawn
            // outside it.
            MediumContentAlphaProvider {
                Text(
                    text = stringResource(id = descriptionRes),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )).description,
                )
            }
            Spacer(modifier = Modifier.weight(1F))
        }
        // The background comes before the padding in the modifier chain, so the gradient fills the
        // padded area too, including the 24dp bottom margin.
        InnerWalkButton(
            modifier = Modifier
                .background(WalkGradients.primaryGradient())
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.all_continue),
            onClick = { continueAction.value() }
        )
    }
}

// Sample content showing the "amount of exercises" benefit.
internal val baseBenefitsPreviewContent: @Composable () -> Unit = {
    BaseBenefitsScreenContent(
        onContinueClick = {},
        titleRes = R.string.onb_benfits_title_amount,
        descriptionRes = R.string.onb_benfits_description_amount,
        imageRes = R.drawable.bg_onb_benefit_amount_of_exercises,
        modifier = Modifier,
    )
}
