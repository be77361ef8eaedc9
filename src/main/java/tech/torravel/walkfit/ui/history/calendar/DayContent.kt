/*
 * Draws one calendar day: a box holding its text label. Only a selected day gets a background from
 * RoundedCornerShapeKt and a click handler. That click goes through a DayClickAction that is kept
 * across passes until clickState or holder changes. The label colour comes from MaterialTheme.a
 * when selected and from WalkExtraColors otherwise. Its style always comes from
 * WalkExtraTypography, so both extras must be provided above this content or it throws.
 */
package tech.torravel.walkfit.ui.history.calendar

import android.support.v4.media.a_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class DayContent(
    private val selected: Boolean,
    private val clickState: MutableState<(Any?) -> Unit>,
    private val holder: ImmutableHolder,
    private val modifier: Modifier,
    private val text: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked changed bits equal 2 and composer.t() returns
        // true. For example, changed 2 or 6 (both give 2 after masking with 0b1011) can skip,
        // while changed 0 or 3 always draws again.
        if ((changed and 0b1011) == 2 && composer.t()) {
            composer.y()
        } else {
            composer.e(978094454)
            // Starts as the bare Modifier and stays that way for unselected days, so they get no
            // background and no click handling.
            var bgModifier: Modifier =
                Modifier
            if (selected) {
                val selectedBackground: Modifier =
                    BackgroundKt.b(bgModifier, MaterialTheme.a(composer).g(), RoundedCornerShapeKt.a)
                composer.e(978094603)
                // A new DayClickAction is built only if either input check is true or the value
                // read back from composer.f() is still the Composer.Companion.a marker. Otherwise
                // the stored instance is reused, so the same action object reaches ClickableKt.c
                // from pass to pass.
                val clickInputsChanged = composer.K(clickState) or composer.K(holder)
                var clickAction = composer.f()
                if (clickInputsChanged || clickAction == Composer.Companion.a) {
                    clickAction = DayClickAction(clickState, holder)
                    composer.E(clickAction)
                }
                composer.I()
                // The click is chained onto the selected background modifier, so only selected
                // days react to taps.
                bgModifier = ClickableKt.c(selectedBackground, false, clickAction as () -> Unit, 7)
            }
            composer.I()
            // bgModifier is appended after the caller's modifier and the SizeKt.d step, so the
            // caller's modifiers come first in the chain.
            val bodyModifier: Modifier = SizeKt.d(modifier, 1.0f).V(bgModifier)
            val contentAlignment: BiasAlignment = Alignment.Companion.e

            // Box layout holding the day label
            composer.e(733328855)
            val policy: MeasurePolicy = BoxKt.c(contentAlignment, false, composer)
            composer.e(-1323940314)
            val compoundKeyHash = composer.F()
            val localMap: PersistentCompositionLocalMap = composer.B()
            val factory = ComposeUiNode.Companion.b
            val skippableContent: ComposableLambdaImpl = LayoutKt.c(bodyModifier)
            // If composer.v() is not an Applier, ComposablesKt.a() is called and a
            // NullPointerException is thrown, so nothing below runs.
            if (composer.v() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.s()
            // Only the branch where composer.n() is true passes the ComposeUiNode factory to
            // composer.w; the other branch calls composer.C() and does not use the factory.
            if (composer.n()) {
                composer.w(factory)
            } else {
                composer.C()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash is written again only when composer.n() is true or the value from
            // composer.f() differs from compoundKeyHash.
            if (composer.n() || composer.f() != compoundKeyHash) {
                a_2.y(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            a_2.A(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)

            // Selected days take their text colour from MaterialTheme.a(composer).d(); unselected
            // days take WalkExtraColors.calendarDayText.
            val textColor =
                if (selected) {
                    composer.e(-476536737)
                    val color = MaterialTheme.a(composer).d()
                    composer.I()
                    color
                } else {
                    composer.e(-476536669)
                    MaterialTheme.a(composer)
                    // The extra colours must be a WalkExtraColors. A missing or differently typed
                    // instance makes the safe cast yield null, which throws IllegalStateException
                    // naming the class.
                    val extraColors = composer.M(LocalExtraColors) as? WalkExtraColors
                        ?: throw IllegalStateException(
                            androidx.compose.foundation.a_2.q(
                                "No instance of ",
                                WalkExtraColors::class.simpleName,
                                " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        )
                    composer.I()
                    extraColors.calendarDayText
                }
            MaterialTheme.c(composer)
            // The same rule applies here: the label style comes only from
            // WalkExtraTypography.calendarDay, and a missing instance throws instead of falling
            // back.
            val extraTypography = composer.M(LocalExtraTypography) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    androidx.compose.foundation.a_2.q(
                        "No instance of ",
                        WalkExtraTypography::class.simpleName,
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            TextKt.b(
                text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                extraTypography.calendarDay, composer, 6, 0, 65530
            )
            androidx.compose.foundation.a_2.D(composer)
        }
    }
}
