/*
 * Builds the email-entry onboarding screen as a ConstraintLayout of a title, an email field with a
 * fading error line, a consent checkbox, a hint, an optional illustration, privacy policy text and
 * a continue button. All inputs are fixed at construction, and invoke is the composable body. The
 * consent flag lives only in this composition and is handed to onContinueClick. The button's look
 * comes from isLoading and the typed email.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Checkbox
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.LifecycleEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.components_compose.EmailTextField
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import java.util.Locale

/**
 * Input state, locale and callbacks are captured here so that invoke needs only the PaddingValues
 * argument.
 */
internal class ObEmailInputScreenV2ContentLambda(
    private val emailState: EmailInputState,
    private val localeHolder: ImmutableHolder<Locale?>,
    private val onPolicyClick: () -> Unit,
    private val isLoading: Boolean,
    private val onContinueClick: (Boolean) -> Unit,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    ConstraintLayout(
      modifier = Modifier
        .padding(16.dp)
        .navigationBarsPadding()
        .imePadding()
        .statusBarsPadding()
        .fillMaxSize(),
    ) {
      // Read in dp and used only for the 740.dp illustration threshold below.
      val screenHeight = LocalConfiguration.current.screenHeightDp.dp
      val focusRequester = remember { FocusRequester() }
      // Starts unchecked and is remembered across recompositions, so the checkbox keeps its value
      // while the screen stays composed.
      val isConsentChecked = remember { mutableStateOf(false) }
      val focusManager = LocalFocusManager.current
      val coroutineScope = rememberCoroutineScope()

      // Clears any current focus before requesting it for the email field, so focus moves onto
      // that field. The request runs in a launched coroutine, after the focusRequester modifier
      // below has been attached.
      LifecycleEffect {
        coroutineScope.launch {
          focusManager.clearFocus()
          focusRequester.requestFocus()
        }
      }

      // Eight references, each consumed by exactly one constrainAs call below.
      val (title, emailField, error, consent, hint, illustration, policy, button) = createRefs()

      // Fails at composition time unless the enclosing theme provides a WalkExtraTypography.
      val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
          "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
      Text(
        text = stringResource(2132017741),
        modifier = Modifier.constrainAs(title) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        },
        textAlign = TextAlign.Center,
        style = titleTypography.h3,
      )

      EmailTextField(
        stringResource(2132017742),
        emailState,
        Modifier
          .constrainAs(emailField) { top.linkTo(title.bottom) }
          .focusRequester(focusRequester),
      )

      // Fades in and out as emailState.isError changes, and a null errorMessage renders as an
      // empty string.
      AnimatedVisibility(
        visible = emailState.isError,
        modifier = Modifier.constrainAs(error) { top.linkTo(emailField.bottom) },
        enter = fadeIn(),
        exit = fadeOut(),
      ) {
        Text(text = emailState.errorMessage.orEmpty())
      }

      // Turns off the minimum touch-target enforcement so the checkbox keeps its own size instead
      // of being enlarged.
      CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Checkbox(
          checked = isConsentChecked.value,
          onCheckedChange = { isConsentChecked.value = it },
          modifier = Modifier.constrainAs(consent) { top.linkTo(emailField.bottom) },
        )
      }

      val hintTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
          "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
      Text(
        text = stringResource(2132017740),
        modifier = Modifier.constrainAs(hint) {
          top.linkTo(consent.bottom)
          start.linkTo(emailField.start)
        },
        style = hintTypography.caption,
      )

      // Shown only for English locales on tall enough screens
      if (localeHolder.value?.displayLanguage == Locale.ENGLISH.displayLanguage && screenHeight >= 740.dp) {
        EmailInputIllustration(
          Modifier.constrainAs(illustration) {
            top.linkTo(hint.bottom)
            bottom.linkTo(policy.top)
          },
        )
      }

      // Anchored only by its bottom, so it always sits directly above the button.
      PrivacyPolicyText(
        onPolicyClick,
        Modifier.constrainAs(policy) { bottom.linkTo(button.top) },
      )

      // Order decides the result: while loading the button shows progress even for an empty email.
      // An email of only spaces counts as blank, so the button is disabled.
      val buttonState = when {
        isLoading -> ButtonState.Progress
        emailState.email.isBlank() -> ButtonState.Disabled
        else -> ButtonState.Enabled
      }

      // Clicks do nothing while emailState.isError is true. Otherwise the current consent value is
      // passed to onContinueClick.
      InnerWalkButton(
        text = stringResource(2132017233),
        onClick = {
          if (!emailState.isError) onContinueClick(isConsentChecked.value)
        },
        modifier = Modifier.constrainAs(button) { bottom.linkTo(parent.bottom) },
        state = buttonState,
      )
    }
  }
}
