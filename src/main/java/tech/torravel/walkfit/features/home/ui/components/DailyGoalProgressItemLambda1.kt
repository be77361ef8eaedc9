/*
 * Renders the home screen's daily goal card as a composable body: a crossfading title and subtitle
 * for the goal date, then a row with a circular step ring and a column of calorie, distance and
 * exercise metrics. A transition keyed on the step count drives both the ring's fill fraction and
 * the number shown inside the ring, so the two animate together. A second transition, keyed on the
 * whole DailyGoalProgress item, gives each metric its own child transition over a value and goal
 * pair. Each nested Column, Row and Box is emitted through the same fixed sequence of composer
 * calls.
 */
package tech.torravel.walkfit.features.home.ui.components

import android.support.v4.media.a_2
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import kotlin.jvm.internal.Reflection
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraColorsKt
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraTypographyKt
import tech.torravel.fitapps_compose_material2.ui.ArcProgressKt
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextKt
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.shared.ui.GradientColors

/**
 * Captures the card item and the streak callback so that invoke can build the card from them. The
 * composer and changed flags are the only inputs supplied at call time.
 */
internal class DailyGoalProgressItemLambda1(
    val progress: HomeScreenItem.DailyGoalProgress,
    val onStreakClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    companion object {
        /**
         * Reads the value held in the state's A field as a Number and returns it as a Float. It is
         * used to feed the ring's animated fill fraction to ArcProgress.
         */
        @JvmStatic
        fun animatedProgress(state: Transition.TransitionAnimationState<*, *>): Float =
            (state.A.value as Number).toFloat()
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked bits of changed equal exactly 0b0010 and
        // composer.t() also returns true. In that case the else branch calls composer.y() and
        // emits nothing.
        if ((changed and 0b1011) != 0b0010 || !composer.t()) {
            val base = Modifier.Companion
            val fillWidth = SizeKt.e(base, 1.0f)
            composer.e(-483455358)
            val verticalArrangement = Arrangement.c
            val startAlignment = Alignment.Companion.m
            val columnPolicy = ColumnKt.a(verticalArrangement, startAlignment, composer)
            composer.e(-1323940314)
            val columnKeyHash = composer.F()
            val columnLocalMap = composer.B()
            val nodeFactory = ComposeUiNode.Companion.b
            val columnContent = LayoutKt.c(fillWidth)
            // The same steps recur for every layout node below, in the same order: this Applier
            // check, the branch on composer.n() between w(nodeFactory) and C(), then the measure
            // policy, the local map and the key hash.
            if (composer.v() !is Applier<*>) {
                ComposablesKt.a()
            }
            composer.s()
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.C()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.j
            // The key hash is written only when composer.n() is true or when the stored value
            // differs from columnKeyHash. An unchanged hash is therefore left in place on later
            // passes.
            if (composer.n() || composer.f() != columnKeyHash) {
                a_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a_2.A(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val daily = progress
            // The title crossfades whenever the text that dailyProgressTitle returns for the goal
            // date changes. The label string only names this crossfade, and the shown text comes
            // from the shared titleContent lambda.
            CrossfadeKt.b(
                dailyProgressTitle(daily.dailyGoal.date, composer), null, null, "daily progress title",
                DailyGoalProgressItemSingletons.titleContent, composer, 27648, 6
            )
            val dailyGoal = daily.dailyGoal
            // The subtitle follows the same pattern as the title, keyed on the subtitle text for
            // the same date. That keeps both lines switching together when the date changes.
            CrossfadeKt.b(
                dailyProgressSubTitle(dailyGoal.date, composer), null, null, "daily progress sub title",
                DailyGoalProgressItemSingletons.subTitleContent, composer, 27648, 6
            )

            // Row with the progress ring and the metrics column
            val rowTopPadding = PaddingKt.j(base, 0.0f, 20f, 0.0f, 0.0f, 13)
            // The value 16 does two jobs: it is the row's horizontal padding and it is passed
            // twice as arguments to ArcProgress. Changing it alters both the spacing and the ring.
            val spacing = 16f
            val rowModifier = SizeKt.v(SizeKt.e(PaddingKt.h(rowTopPadding, spacing, 0.0f, 2), 1.0f))
            composer.e(693286680)
            val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.j, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.F()
            val rowLocalMap = composer.B()
            val rowContent = LayoutKt.c(rowModifier)
            if (composer.v() !is Applier<*>) {
                ComposablesKt.a()
            }
            composer.s()
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.C()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocalMap, setLocalMap)
            if (composer.n() || composer.f() != rowKeyHash) {
                a_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            a_2.A(0, rowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            // A width fraction of 0.6 combined with an aspect ratio of 1.0 makes the ring's box
            // square. The remaining 40 percent of the row is left for the metrics column.
            val boxModifier = AspectRatioKt.a(SizeKt.e(base, 0.6f), 1.0f)
            composer.e(733328855)
            val boxPolicy = BoxKt.c(Alignment.Companion.a, false, composer)
            composer.e(-1323940314)
            val boxKeyHash = composer.F()
            val boxLocalMap = composer.B()
            val boxContent = LayoutKt.c(boxModifier)
            if (composer.v() !is Applier<*>) {
                ComposablesKt.a()
            }
            composer.s()
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.C()
            }
            Updater.b(composer, boxPolicy, setMeasurePolicy)
            Updater.b(composer, boxLocalMap, setLocalMap)
            if (composer.n() || composer.f() != boxKeyHash) {
                a_2.y(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            a_2.A(0, boxContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val boxScope = BoxScopeInstance.a
            // The ring fraction and the centre step count are both derived from this single
            // transition on dailyGoal.steps. Because they share it, they start, progress and
            // finish on the same frames.
            val stepsTransition = TransitionKt.e(dailyGoal.steps, "", composer, 48, 0)

            // Animated share of the step goal reached so far
            composer.e(-1338768149)
            val floatSpec = ProgressFloatSpec
            val floatConverter = VectorConvertersKt.a
            composer.e(-142660079)
            val stepsCurrentState = stepsTransition.a
            val currentSteps = (stepsCurrentState.a() as Number).toInt()
            composer.e(2101638821)
            val initialGoal = dailyGoal.stepGoal
            // The fraction is steps divided by stepGoal, with a goal of zero or less giving 0.0f
            // instead of a float division by zero. For example, 4500 steps of a 6000 goal gives
            // 0.75. The fraction is not clamped, so 9000 of 6000 gives 1.5.
            val initialProgress = if (initialGoal > 0) currentSteps.toFloat() / initialGoal else 0.0f
            composer.I()
            val stepsTargetState = stepsTransition.c
            val targetSteps = (stepsTargetState.value as Number).toInt()
            composer.e(2101638821)
            val targetGoal = dailyGoal.stepGoal
            // The target fraction uses the transition's target step count but the same current
            // stepGoal as the initial fraction. A change in the goal alone therefore moves both
            // ends of the animation at once.
            val targetProgress = if (targetGoal > 0) targetSteps.toFloat() / targetGoal else 0.0f
            composer.I()
            // The spec comes from invoking ProgressFloatSpec with stepsTransition.b(). The float
            // converter lets the fraction run between the two ends computed above.
            val progressState = TransitionKt.c(
                stepsTransition, initialProgress, targetProgress,
                floatSpec.invoke(stepsTransition.b(), composer, 0) as FiniteAnimationSpec<Float>, floatConverter, composer
            )
            composer.I()
            composer.I()
            val arcModifier = SizeKt.e(base, 1.0f)
            val animatedValue = animatedProgress(progressState)
            MaterialTheme.a(composer)
            // The colors must be a WalkExtraColors instance. A null value or any other type throws
            // IllegalStateException whose message names the missing class, so the surrounding
            // theme has to provide this subclass.
            val colorsValue = composer.M(ExtraColorsKt.LocalExtraColors)
            val colors = colorsValue as? WalkExtraColors
                ?: throw IllegalStateException(
                    androidx.compose.foundation.a_2.q(
                        "No instance of ",
                        Reflection.a(WalkExtraColors::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val background = colors.progressBackground
            // The animated fraction, which may exceed 1, is passed straight through to
            // ArcProgress. The track uses progressBackground and the fill takes its colour stops
            // from GradientColors.colorStops.
            ArcProgressKt.ArcProgress(
                animatedValue, spacing, spacing, 135.0f, 270.0f, 0.0f, 0.0f, 1797504, 0, 896, 0L, background,
                composer, arcModifier, *GradientColors.colorStops
            )
            // The badge crossfades whenever daily.streak changes. BiasAlignment(0.775, 0.835)
            // places it right of and below the centre of the square box. Its content wraps
            // onStreakClick, so tapping the badge calls that callback.
            CrossfadeKt.b(
                daily.streak, boxScope.h(base, BiasAlignment(0.775f, 0.835f)), null, "streak badge",
                ComposableLambdaKt.b(composer, -334375087, true, StreakBadgeContent(onStreakClick)),
                composer, 27648, 4
            )

            // Steps counter in the middle of the ring
            val stepsColumnModifier = SizeKt.e(boxScope.h(base, Alignment.Companion.e), 0.8f)
            val centerAlignment = Alignment.Companion.n
            val centerArrangement = Arrangement.e
            composer.e(-483455358)
            val stepsPolicy = ColumnKt.a(centerArrangement, centerAlignment, composer)
            composer.e(-1323940314)
            val stepsKeyHash = composer.F()
            val stepsLocalMap = composer.B()
            val stepsContent = LayoutKt.c(stepsColumnModifier)
            if (composer.v() !is Applier<*>) {
                ComposablesKt.a()
            }
            composer.s()
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.C()
            }
            Updater.b(composer, stepsPolicy, setMeasurePolicy)
            Updater.b(composer, stepsLocalMap, setLocalMap)
            if (composer.n() || composer.f() != stepsKeyHash) {
                a_2.y(stepsKeyHash, composer, stepsKeyHash, setKeyHash)
            }
            a_2.A(0, stepsContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            composer.e(1318902782)
            val intSpec = ProgressIntSpec
            val intConverter = VectorConvertersKt.b
            composer.e(-142660079)
            val currentStepsValue = (stepsCurrentState.a() as Number).toInt()
            composer.e(381612151)
            composer.I()
            val targetStepsValue = (stepsTargetState.value as Number).toInt()
            composer.e(381612151)
            composer.I()
            // This second child animation runs on the same transition as the ring, but uses
            // integer steps, ProgressIntSpec and the Int converter. As a result, the displayed
            // count only ever passes through whole numbers.
            val stepsState = TransitionKt.c(
                stepsTransition, currentStepsValue, targetStepsValue,
                intSpec.invoke(stepsTransition.b(), composer, 0) as FiniteAnimationSpec<Int>, intConverter, composer
            )
            composer.I()
            composer.I()
            val animatedSteps = (stepsState.A.value as Number).toInt()
            composer.e(553344046)
            // The formatted string is cached in the composer slot. StepsProperty.format runs only
            // when animatedSteps differs from the last pass or when the slot still holds the empty
            // marker, so frames that show the same integer reuse the string.
            val stepsChanged = composer.i(animatedSteps)
            var stepsText = composer.f()
            val empty = Composer.Companion.a
            if (stepsChanged || stepsText == empty) {
                stepsText = StepsProperty.format((stepsState.A.value as Number).toInt())
                composer.E(stepsText)
            }
            val stepText = stepsText as String
            composer.I()
            MaterialTheme.c(composer)
            val typographyValue = composer.M(ExtraTypographyKt.LocalExtraTypography)
            // The typography must be a WalkExtraTypography instance, otherwise an
            // IllegalStateException is thrown in the same way as for the colors. Its stepsValue
            // style is used for the count.
            val typography = typographyValue as? WalkExtraTypography
                ?: throw IllegalStateException(
                    androidx.compose.foundation.a_2.q(
                        "No instance of ",
                        Reflection.a(WalkExtraTypography::class.java).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            // The step count text uses the stepsValue style from the theme typography.
            AutoSizeTextKt.AutoSizeText(
                stepText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, null, typography.stepsValue,
                0L, false, composer, 0, 3072, 221182
            )
            // The goal line under the count crossfades only when stepGoal changes. It does not
            // follow the step count's transition.
            CrossfadeKt.b(
                dailyGoal.stepGoal, null, null, "step goal", DailyGoalProgressItemSingletons.stepGoalContent,
                composer, 27648, 6
            )
            composer.I()
            composer.J()
            composer.I()
            composer.I()
            composer.I()
            composer.J()
            composer.I()
            composer.I()

            // Calories, distance and exercise metrics
            val transition2 = TransitionKt.e(daily, "", composer, 48, 0)
            // The left padding of 24 separates the metrics column from the ring box.
            val metricsModifier = PaddingKt.j(base, 24f, 0.0f, 0.0f, 0.0f, 14)
            val spacedArrangement = Arrangement.g
            composer.e(-483455358)
            val metricsPolicy = ColumnKt.a(spacedArrangement, startAlignment, composer)
            composer.e(-1323940314)
            val metricsKeyHash = composer.F()
            val metricsLocalMap = composer.B()
            val metricsContent = LayoutKt.c(metricsModifier)
            if (composer.v() !is Applier<*>) {
                ComposablesKt.a()
            }
            composer.s()
            if (composer.n()) {
                composer.w(nodeFactory)
            } else {
                composer.C()
            }
            Updater.b(composer, metricsPolicy, setMeasurePolicy)
            Updater.b(composer, metricsLocalMap, setLocalMap)
            if (composer.n() || composer.f() != metricsKeyHash) {
                a_2.y(metricsKeyHash, composer, metricsKeyHash, setKeyHash)
            }
            a_2.A(0, metricsContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            val caloriesModifier = SizeKt.e(base, 1.0f)
            val caloriesTitle = StringResources_androidKt.b(
                com.walkfit.weightloss.steptracker.pedometer.R.string.property_calories_title,
                composer
            )
            composer.e(1215497572)
            composer.e(1157296644)
            // The starting item is cached and refreshed whenever transition2 differs from the one
            // seen last time. When transition2.c() returns true, the current state's value is used
            // directly; otherwise the cached item is used.
            val caloriesTransitionChanged = composer.K(transition2)
            var caloriesInitial = composer.f()
            val itemCurrentState = transition2.a
            if (caloriesTransitionChanged || caloriesInitial == empty) {
                caloriesInitial = itemCurrentState.a()
                composer.E(caloriesInitial)
            }
            composer.I()
            val caloriesFrom =
                (if (transition2.c()) itemCurrentState.a() else caloriesInitial) as HomeScreenItem.DailyGoalProgress
            composer.e(-1404174118)
            // Each metric animates a pair of (value, goal) taken from the item, so a change to
            // either the value or the goal moves the metric. The calories fields are used as they
            // are.
            val caloriesStart = Pair(caloriesFrom.dailyGoal.calories, caloriesFrom.dailyGoal.caloriesGoal)
            composer.I()
            val itemTargetState = transition2.c
            val caloriesTo = itemTargetState.value as HomeScreenItem.DailyGoalProgress
            composer.e(-1404174118)
            val caloriesEnd = Pair(caloriesTo.dailyGoal.calories, caloriesTo.dailyGoal.caloriesGoal)
            composer.I()
            // Each child transition on transition2 gets its own label ("calories", "distance" or
            // "time") so that the three metrics stay separate animations.
            val caloriesTransition = TransitionKt.a(transition2, caloriesStart, caloriesEnd, "calories", composer, 3072)
            var caloriesBuild = androidx.compose.foundation.a_2.j(composer, -1888861392)
            // The calories text builder is created once and then kept. Its three parts are fixed
            // objects that capture nothing from the item.
            if (caloriesBuild == empty) {
                caloriesBuild = MetricTextBuild(CaloriesValueText, CaloriesGoalText, CaloriesUnitText)
                composer.E(caloriesBuild)
            }
            val caloriesTextBuild = caloriesBuild as MetricTextBuild<*>
            composer.I()
            // MetricItem receives the title, the child transition, the text builder and a
            // full-width modifier. The calories row has no extra top padding.
            MetricItem(caloriesTitle, caloriesTransition, caloriesTextBuild, caloriesModifier, composer, 3456, 0)

            val metricTopPadding = 18f
            // The top padding of 18 appears only on the distance and exercise rows, which places
            // it as a gap after calories and after distance.
            val distanceModifier = SizeKt.e(PaddingKt.j(base, 0.0f, metricTopPadding, 0.0f, 0.0f, 13), 1.0f)
            val distanceTitle = StringResources_androidKt.b(
                com.walkfit.weightloss.steptracker.pedometer.R.string.property_distance_title,
                composer
            )
            composer.e(1215497572)
            composer.e(1157296644)
            val distanceTransitionChanged = composer.K(transition2)
            var distanceInitial = composer.f()
            if (distanceTransitionChanged || distanceInitial == empty) {
                distanceInitial = itemCurrentState.a()
                composer.E(distanceInitial)
            }
            composer.I()
            val distanceFrom =
                (if (transition2.c()) itemCurrentState.a() else distanceInitial) as HomeScreenItem.DailyGoalProgress
            composer.e(-158609834)
            // The distance numbers are truncated to Int before they are animated. For example, 2.7
            // becomes 2 and a goal of 5.0 becomes 5, so any fractional part is lost at both ends.
            val distanceStart = Pair(
                distanceFrom.dailyGoal.distance.numericValue().toInt(),
                distanceFrom.dailyGoal.distanceGoal.numericValue().toInt()
            )
            composer.I()
            val distanceTo = itemTargetState.value as HomeScreenItem.DailyGoalProgress
            composer.e(-158609834)
            val distanceEnd = Pair(
                distanceTo.dailyGoal.distance.numericValue().toInt(),
                distanceTo.dailyGoal.distanceGoal.numericValue().toInt()
            )
            composer.I()
            val distanceTransition = TransitionKt.a(transition2, distanceStart, distanceEnd, "distance", composer, 3072)
            composer.I()
            composer.e(-1888860478)
            // The distance builder captures daily in its three parts, and it is rebuilt only when
            // daily.unitSystem changes. While the unit system stays the same, the builder created
            // earlier is reused.
            val unitSystemChanged = composer.K(daily.unitSystem)
            var distanceBuild = composer.f()
            if (unitSystemChanged || distanceBuild == empty) {
                distanceBuild = MetricTextBuild(
                    DistanceValueText(daily),
                    DistanceGoalText(daily),
                    DistanceUnitText(daily)
                )
                composer.E(distanceBuild)
            }
            val distanceTextBuild = distanceBuild as MetricTextBuild<*>
            composer.I()
            // The distance row uses the same MetricItem layout as calories, with its own title,
            // transition, text builder and padded modifier.
            MetricItem(distanceTitle, distanceTransition, distanceTextBuild, distanceModifier, composer, 3072, 0)

            val exerciseModifier = SizeKt.e(PaddingKt.j(base, 0.0f, metricTopPadding, 0.0f, 0.0f, 13), 1.0f)
            val exerciseTitle = StringResources_androidKt.b(
                com.walkfit.weightloss.steptracker.pedometer.R.string.property_exercise_title,
                composer
            )
            composer.e(1215497572)
            composer.e(1157296644)
            val exerciseTransitionChanged = composer.K(transition2)
            var exerciseInitial = composer.f()
            if (exerciseTransitionChanged || exerciseInitial == empty) {
                exerciseInitial = itemCurrentState.a()
                composer.E(exerciseInitial)
            }
            composer.I()
            val exerciseFrom =
                (if (transition2.c()) itemCurrentState.a() else exerciseInitial) as HomeScreenItem.DailyGoalProgress
            composer.e(1734361067)
            // Exercise time and goal come from numericAmount() and are truncated to Int in the
            // same way as distance. For example, 29.9 becomes 29.
            val exerciseStart = Pair(
                exerciseFrom.dailyGoal.exerciseTime.numericAmount().toInt(),
                exerciseFrom.dailyGoal.exerciseGoal.numericAmount().toInt()
            )
            composer.I()
            val exerciseTo = itemTargetState.value as HomeScreenItem.DailyGoalProgress
            composer.e(1734361067)
            val exerciseEnd = Pair(
                exerciseTo.dailyGoal.exerciseTime.numericAmount().toInt(),
                exerciseTo.dailyGoal.exerciseGoal.numericAmount().toInt()
            )
            composer.I()
            val exerciseTransition = TransitionKt.a(transition2, exerciseStart, exerciseEnd, "time", composer, 3072)
            // Like the calories builder, the exercise builder is created once and kept, because
            // its parts capture nothing from the item.
            var exerciseBuild = androidx.compose.foundation.a_2.j(composer, -1888858411)
            if (exerciseBuild == empty) {
                exerciseBuild = MetricTextBuild(ExerciseValueText, ExerciseGoalText, ExerciseUnitText)
                composer.E(exerciseBuild)
            }
            val exerciseTextBuild = exerciseBuild as MetricTextBuild<*>
            composer.I()
            MetricItem(exerciseTitle, exerciseTransition, exerciseTextBuild, exerciseModifier, composer, 3456, 0)
            composer.I()
            composer.J()
            composer.I()
            composer.I()
            composer.I()
            composer.J()
            composer.I()
            composer.I()
            composer.I()
            composer.J()
            composer.I()
            composer.I()
        } else {
            // This is the branch taken when the check at the top fails. It only calls composer.y()
            // and draws none of the card.
            composer.y()
        }
    }
}
