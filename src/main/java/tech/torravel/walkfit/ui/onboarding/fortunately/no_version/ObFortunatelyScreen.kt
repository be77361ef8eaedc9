/*
 * Shows an onboarding screen with a picture chosen by gender, a title, a description and a
 * continue button. ObFortunatelyScreen reads the user from a SignUpViewModel scoped to the
 * activity. It turns user.isMale into the flag that picks the picture. It also hands
 * ObFortunatelyContent a debounced action that calls the onboarding delegate's
 * setOnFlowFinishedListener with null. ObFortunatelyContent keeps no state beyond remembered
 * values and only lays out the parts and forwards the button click.
 */
package tech.torravel.walkfit.ui.onboarding.fortunately.no_version

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_core.utils.debounced
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

/**
 * The default model uses the hosting activity as its store owner, so screens that ask the same
 * activity for SignUpViewModel share one instance. The cast to ComponentActivity throws if the
 * found activity is of another type.
 */
@Composable
fun ObFortunatelyScreen(
    modifier: Modifier = Modifier,
    model: SignUpViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.let { context ->
            remember { context.findActivity() as ComponentActivity }
        }
    ),
) {
    // The delegate is remembered across recompositions, and its setOnFlowFinishedListener is the
    // only call made when the user continues.
    val delegate = rememberOnBoardingActionDelegate()
    // Collecting the flow recomposes this screen whenever the user value changes, which
    // re-evaluates the flag below.
    val user by model.mutableUserFlow.collectAsState()
    // The flag is recomputed only when user changes by equality. isMale is passed on as
    // isKnownGender, so true shows the male picture and false the female one.
    val isKnownGender = remember(user) { user.isMale }

    // Each recomposition of this screen builds a new lambda and wraps it with debounced().
    ObFortunatelyContent(
        modifier = modifier
            .systemBarsPadding()
            .fillMaxSize(),
        navigateNext = { delegate.setOnFlowFinishedListener(null) }.debounced(),
        isKnownGender = isKnownGender,
    )
}

@Composable
fun ObFortunatelyContent(
    isKnownGender: Boolean,
    navigateNext: () -> Unit,
    modifier: Modifier,
) {
    // The button calls onClick.value at click time instead of capturing navigateNext directly, so
    // what runs is whatever this holder returns then.
    val onClick = rememberLambdaState(navigateNext)
    // Despite its name, titleId holds a drawable id for the picture. It is picked again only when
    // isKnownGender changes.
    val titleId = remember(isKnownGender) {
        if (isKnownGender) R.drawable.fully_image_male else R.drawable.fully_image_female
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        // With weight(1f), this column takes the height left over after the button. It scrolls
        // when the picture, title and description exceed that height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.weight(1f))

            // The picture is square, with a side equal to the column width minus 100dp of
            // horizontal padding. A null contentDescription marks it as decorative for
            // accessibility services.
            Image(
                modifier = Modifier
                    .padding(start = 50.dp, top = 16.dp, end = 50.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                painter = painterResource(id = titleId),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.weight(1f))

            // Both text styles require the theme to provide a WalkExtraTypography. Any other
            // LocalExtraTypography value makes composition throw IllegalStateException here.
            OnBoardingTitle(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )).titleMedium,
                text = stringResource(R.string.ob_fortunately_title),
            )

            MediumContentAlphaProvider {
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 28.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )).bodyMedium,
                    text = stringResource(id = R.string.ob_fortunately_description)
                )
            }
        }

        // The button sits outside the scrolling column, so it stays at the bottom however long the
        // text is.
        InnerWalkButton(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.core_continue),
            onClick = { onClick.value() },
        )
    }
}
