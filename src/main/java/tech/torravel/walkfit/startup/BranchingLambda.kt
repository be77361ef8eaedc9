/*
 * Packs twelve unrelated callbacks into one function type. Each instance holds a branch number and
 * one captured object, and invoke casts both its argument and the captured object to the types
 * that branch expects before acting. If the branch, captured object and argument don't match, the
 * call fails with a ClassCastException. Most branches return Unit, branches 1 and 2 return a new
 * state object, and branch 5 returns the result of onDispose.
 */
package tech.torravel.walkfit.startup

import android.graphics.Canvas
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Collections
import java.util.concurrent.CancellationException
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackEvent
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackState
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiEvent
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiState
import tech.torravel.walkfit.ui.debug_mode.sections.ChallengeSection
import tech.torravel.walkfit.ui.debug_mode.sections.LegalSection
import tech.torravel.walkfit.ui.onboarding.email.subscription.EmailSubscriptionViewModel
import tech.torravel.walkfit.ui.payment.state.payment.PaymentScreenState
import tech.torravel.walkfit.ui.widgets.progress.SectionProgressBar
import tech.torravel.walkfit.ui.workout_tracker.adapter.map.base.BaseWorkoutTrackerMapFragment

/**
 * Single function object that runs one of several callbacks, chosen by [branch],
 * on the [captured] object it was created with.
 */
public class BranchingLambda(
    val branch: Int,
    val captured: Any?
) : (Any?) -> Any? {

    /**
     * Shortcut for the test-tag callback: branch 7 with the screen captured.
     */
    constructor(screen: TestaniaFlowScreen) : this(7, screen)

    /**
     * Any branch number outside 0 to 10, negatives included, falls through to the canvas drawing
     * branch.
     */
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (branch) {
            0 -> {
                val e = value as Throwable
                val crashlytics = captured as FirebaseCrashlytics
                // Cancellation is skipped only when it is the error itself or its direct cause; a
                // cancellation nested two levels deep is still recorded.
                if (e !is CancellationException && e.cause !is CancellationException) {
                    crashlytics.recordException(e)
                }
                Unit
            }
            1 -> {
                val state = value as CancellationFeedbackState
                val event = captured as CancellationFeedbackEvent
                // The incoming state is not read; the new state comes only from the event text,
                // with the second argument true when the text has non-whitespace characters, so "
                // " gives false.
                with(event as CancellationFeedbackEvent.TextChanged) {
                    CancellationFeedbackState(text, text.isNotBlank())
                }
            }
            2 -> {
                val state = value as CancellationReasonUiState
                val event = captured as CancellationReasonUiEvent
                val builder = state.selectedReasons.builder()
                val toggle = event as CancellationReasonUiEvent.ReasonToggle
                // Toggles the reason: a present one is removed and an absent one is added, so
                // applying the same event twice restores the original selection.
                if (builder.contains(toggle.reason)) builder.remove(toggle.reason) else builder.add(toggle.reason)
                val reasons = builder.build()
                // Continue is enabled only while at least one reason stays selected.
                state.copy(selectedReasons = reasons, continueEnabled = reasons.isNotEmpty())
            }
            3 -> {
                val s = value as String
                val section = captured as ChallengeSection
                // Blank, non-numeric, zero or negative input all become 1; for example " 5 " gives
                // 5, "abc" gives 1 and "-3" gives 1.
                section.dayCount = (s.trim().toIntOrNull() ?: 1).coerceAtLeast(1)
                Unit
            }
            4 -> {
                val booleanValue = value as Boolean
                val section = captured as LegalSection
                section.viewModel.onToggleLegalConsentState(booleanValue)
                Unit
            }
            5 -> {
                val scope = value as DisposableEffectScope
                val systemUiController = captured as SystemUiController
                systemUiController.statusBarDarkContentEnabled = false
                // The onDispose result is this branch's return value; it turns dark status bar
                // content back on when the effect leaves composition.
                scope.onDispose { systemUiController.statusBarDarkContentEnabled = true }
            }
            6 -> {
                val viewModel = captured as EmailSubscriptionViewModel
                // Does nothing when no retry action is stored.
                viewModel.consentRetryState?.invoke()
                Unit
            }
            7 -> {
                val receiver = value as SemanticsPropertyReceiver
                val screen = captured as TestaniaFlowScreen
                val id = screen.id
                receiver[SemanticsProperties.TestTag] = id
                Unit
            }
            8 -> {
                val builder = value as NavOptionsBuilder
                val data = captured as ScreenData
                // Pops the back stack up to and including the captured screen's destination.
                builder.popUpTo(data.screen.id) {
                    inclusive = true
                }
                Unit
            }
            9 -> {
                val fragment = value as BottomSheetDialogFragment
                val state = captured as PaymentScreenState
                // The fragment argument is not used; only the captured state is dismissed.
                state.dismiss()
                Unit
            }
            10 -> {
                val booleanValue = value as Boolean
                val fragment = captured as BaseWorkoutTrackerMapFragment
                // False leaves the map untouched.
                if (booleanValue) fragment.setUpMap()
                Unit
            }
            else -> {
                val canvas = value as Canvas
                with(captured as SectionProgressBar) {
                    // Save/restore is done by the caller
                    canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
                    // After the translate, drawing uses content coordinates, and the clip keeps
                    // the fill and the rounded bar inside the section shape; the bar runs from 0
                    // to progressX in width and fills the available height.
                    canvas.clipPath(sectionPath)
                    canvas.drawColor(sectionColor)
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        progressX,
                        availableHeight,
                        cornerRadius,
                        cornerRadius,
                        paint
                    )
                }
                Unit
            }
        }
    }
}
