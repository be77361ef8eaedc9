/*
 * Packs the arguments of one of five composables into one object that Compose can call back as a
 * (Composer, Int) function, so the chosen composable can run again with the same inputs. The two
 * secondary constructors fix the argument types for common uses. One takes a callback as the
 * secondary value; the other takes column-scoped content plus a composable lambda and always sets
 * kind to 0. When invoked, each branch casts payload and secondary back to the types its
 * composable needs and forwards enabled, modifier, the composer and the flag words.
 */
package tech.torravel.fitapps_compose_material2.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.challenges.ui.preview.WorkoutSection
import tech.torravel.walkfit.features.workout.ui.components.CompleteResultProperties
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.ui.onboarding.target_zone.views.BodyZoneText
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItem
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingSimpleItemData

/**
 * Payload and secondary are stored untyped, so if kind does not match their real types, the error
 * only appears as a ClassCastException when invoke runs.
 */
public class ComposableDispatcher(
  payload: Any?,
  private val secondary: Any?,
  private val enabled: Boolean,
  private val modifier: Modifier,
  private val changedFlags: Int,
  private val changedFlags2: Int,
  private val kind: Int,
) : Function2<Composer, Int, Unit> {
  private val payload: Any? = payload

  /**
   * Kind is passed straight through, so it must select a branch that casts secondary to Function0:
   * 1, 3, or any value other than 0 and 2.
   */
  public constructor(
    payload: Any?,
    enabled: Boolean,
    secondary: Function0<Unit>,
    modifier: Modifier,
    changedFlags: Int,
    changedFlags2: Int,
    kind: Int,
  ) : this(payload, secondary, enabled, modifier, changedFlags, changedFlags2, kind)

  /**
   * Fixes kind at 0, so the ProgressButton branch runs, with the ColumnScope content as payload
   * and the composable lambda as secondary.
   */
  public constructor(
    enabled: Boolean,
    modifier: Modifier,
    payload: Function3<ColumnScope, Composer, Int, Unit>,
    secondary: ComposableLambdaImpl,
    changedFlags: Int,
    changedFlags2: Int,
  ) : this(payload, secondary, enabled, modifier, changedFlags, changedFlags2, 0)

  // kind selects which composable is restarted with the captured arguments.
  override fun invoke(p1: Composer, p2: Int): Unit = when (kind) {
    0 -> {
      val w = this.secondary as ComposableLambdaImpl
      // The low bit of changedFlags is set before the value goes to RecomposeScopeImplKt.a; for
      // example, 6 becomes 7 and 7 stays 7.
      val a = RecomposeScopeImplKt.a(changedFlags or 1)
      // The composable lambda is cast again to a four-argument extension on
      // AnimatedVisibilityScope that takes a Boolean, which is the type ProgressButton expects in
      // this slot.
      ProgressButton(enabled, modifier, this.payload as
          @kotlin.ExtensionFunctionType
          Function3<ColumnScope, Composer, Int, Unit>, w as
          @kotlin.ExtensionFunctionType
          Function4<AnimatedVisibilityScope, Boolean, Composer, Int, Unit>, p1, a,
          changedFlags2)
    }
    1 -> {
      val v = this.payload as ChallengeType
      val w = this.secondary as Function0<Unit>
      val a = RecomposeScopeImplKt.a(changedFlags or 1)
      WorkoutSection(v, enabled, w, modifier, p1, a,
          changedFlags2)
    }
    2 -> {
      val v = this.payload as HistoryActivity
      val w = this.secondary as Units
      val a = RecomposeScopeImplKt.a(changedFlags or 1)
      CompleteResultProperties(v, w, enabled, modifier, p1, a,
          changedFlags2)
    }
    3 -> {
      val v = this.payload as String
      val w = this.secondary as Function0<Unit>
      val a = RecomposeScopeImplKt.a(changedFlags or 1)
      BodyZoneText(v, enabled, w, modifier, p1, a, changedFlags2)
    }
    else -> {
      // Every kind outside 0 through 3, including negative values, lands here.
      val v = this.payload as OnBoardingSimpleItemData
      val w = this.secondary as Function0<Unit>
      val a = RecomposeScopeImplKt.a(changedFlags or 1)
      OnBoardingSimpleItem(v, w, enabled, modifier, p1, a,
          changedFlags2)
    }
  }

}
