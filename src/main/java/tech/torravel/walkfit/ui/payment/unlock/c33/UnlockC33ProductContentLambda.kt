/*
 * Draws one product card inside an outer ConstraintLayout. A background box and a badge are placed
 * from the first reference, then a bordered column holds the title, duration label, divider, a
 * nested ConstraintLayout with the product details, the price and the period. Every color and the
 * border width are read from the given Transition animation states through z.value on each full
 * pass. The state must be an UnlockC33ProductStateImpl. Constraint lambdas and the nested layout's
 * measurer, scope, states and policies are stored through the composer and rebuilt only on their
 * keys. The scope's b value is compared before and after to decide whether onLayoutComplete is
 * handed to composer.t.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.DividerKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraTypographyKt
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextKt
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// Content of the product card's ConstraintLayout: background, badge and the card column
class UnlockC33ProductContentLambda(
    val completionState: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onLayoutComplete: () -> Unit,
    val state: UnlockC33ProductState,
    val backgroundColorAnim: Transition.TransitionAnimationState<Color, *>,
    val surfaceColorAnim: Transition.TransitionAnimationState<Color, *>,
    val borderWidthAnim: Transition.TransitionAnimationState<Dp, *>,
    val borderColorAnim: Transition.TransitionAnimationState<Color, *>,
    val dividerColorAnim: Transition.TransitionAnimationState<Color, *>,
    val titleColorAnim: Transition.TransitionAnimationState<Color, *>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed decide skipping. For example, changed 6 gives 6 and 3 = 2,
        // so if composer.i() is true only composer.F() runs. Changed 1 or 3 always runs the whole
        // body.
        if ((changed and 3) == 2 && composer.i()) {
            composer.F()
        } else {
            // Every full pass writes completionState before anything is emitted, even when no
            // input changed.
            completionState.value = Unit
            val scope = layoutScope
            // Must be read before createConstrainedReferences runs, because the closing check
            // compares scope.b against this snapshot.
            val helpersHash = scope.b
            // References are created in order: badge, background, card
            val refsScope = ComposeHelpers.createConstrainedReferences(scope, composer, 342862097).`this$0`
            // The badge is placed with topBarRef, and both the background and the surface
            // constraint lambdas capture it, so it is the anchor for the whole card.
            val topBarRef = refsScope.i()
            val backgroundRef = refsScope.i()
            val surfaceRef = refsScope.i()
            val baseModifier = Modifier.Companion.d

            composer.N(-1651507927)
            // A new background constraints lambda is built only when composer.M reports topBarRef
            // changed or the stored value is Composer.Companion.a. Otherwise the object from an
            // earlier pass is reused, so the lambda never holds a stale topBarRef.
            val topBarRefChanged = composer.M(topBarRef)
            var backgroundConstraints = composer.y()
            val empty = Composer.Companion.a
            if (topBarRefChanged || backgroundConstraints === empty) {
                backgroundConstraints = `UnlockC33ProductKt$UnlockC33Product$2$1$1`(topBarRef)
                composer.r(backgroundConstraints)
            }
            composer.H()
            // Background box constrained by backgroundRef and filled with the backgroundColorAnim
            // color in a rectangle shape.
            BoxKt.a(
                BackgroundKt.b(
                    ConstraintLayoutScope.h(baseModifier, backgroundRef, backgroundConstraints as Function1<*, *>),
                    (backgroundColorAnim.z.value as Color).a,
                    RectangleShapeKt.a
                ),
                composer,
                0
            )

            // A current subscription gets badge padding values 2 and 1 in the second and fourth
            // padding positions; any other product gets 0 and 0. The cast throws
            // ClassCastException for any UnlockC33ProductState that is not an
            // UnlockC33ProductStateImpl.
            val badgeTopPadding = if ((state as UnlockC33ProductStateImpl).isCurrentSubscription) 2f else 0f
            val unlockC33ProductState = state as UnlockC33ProductStateImpl
            val isCurrent = unlockC33ProductState.isCurrentSubscription
            val badgePadding = PaddingKt.j(baseModifier, 0.0f, badgeTopPadding, 0.0f, if (isCurrent) 1f else 0f, 5)
            composer.N(-1651486608)
            var badgeConstraints = composer.y()
            // Badge constraints have no key: the shared instance is stored on the first pass and
            // reused from then on.
            if (badgeConstraints === empty) {
                badgeConstraints = `UnlockC33ProductKt$UnlockC33Product$2$2$1`.instance
                composer.r(badgeConstraints)
            }
            composer.H()
            val badgeModifier = ConstraintLayoutScope.h(badgePadding, topBarRef, badgeConstraints as Function1<*, *>)
            // Badge text and flags come straight from the state: durationText, firstSubscription
            // and currentSubscription.
            UnlockC33ProductKt.UnlockC33Badge(
                unlockC33ProductState.durationText,
                unlockC33ProductState.firstSubscription,
                unlockC33ProductState.currentSubscription,
                badgeModifier,
                composer,
                0
            )

            composer.N(-1651471086)
            // Keyed on topBarRef, not surfaceRef, because the surface constraints lambda captures
            // topBarRef.
            val surfaceRefChanged = composer.M(topBarRef)
            var surfaceConstraints = composer.y()
            if (surfaceRefChanged || surfaceConstraints === empty) {
                surfaceConstraints = `UnlockC33ProductKt$UnlockC33Product$2$3$1`(topBarRef)
                composer.r(surfaceConstraints)
            }
            composer.H()
            // Modifier order matters: constrain to surfaceRef, fill with the surface color in
            // MaterialTheme.b(composer).b, then add the border below with that same shape, so the
            // fill and outline share corners.
            val surfaceBackground = BackgroundKt.b(
                ConstraintLayoutScope.h(baseModifier, surfaceRef, surfaceConstraints as Function1<*, *>),
                (surfaceColorAnim.z.value as Color).a,
                MaterialTheme.b(composer).b
            )
            val cardShape = MaterialTheme.b(composer).b
            // Border width and color are taken from their animation states on each pass. The
            // stroke's a and b parts then go to BorderKt.b together with cardShape.
            val stroke = BorderStrokeKt.a((borderWidthAnim.z.value as Dp).d, (borderColorAnim.z.value as Color).a)
            val strokeBrush = stroke.b
            val surfaceModifier = BorderKt.b(surfaceBackground, stroke.a, strokeBrush, cardShape)
            val horizontalAlignment = Alignment.Companion.n
            // The column's measure policy is built from Arrangement.c and Alignment.Companion.n,
            // and is applied to the column node through Updater.b below.
            val columnPolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 48)
            val compositeKeyHash = composer.I()
            val localMap = composer.p()
            val columnModifier = ComposedModifierKt.d(composer, surfaceModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // If composer.j() is null, ComposablesKt.a() runs and then a NullPointerException ends
            // this pass before the column is emitted.
            if (composer.j() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.D()
            // composer.f() selects composer.E(nodeFactory) or composer.q(). A true f() also forces
            // the composite key hash to be written below, as does a stored value that differs from
            // compositeKeyHash.
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.q()
            }
            // The policy, locals map and composed modifier are applied in this order through
            // Updater.b, each with its ComposeUiNode setter.
            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            if (composer.f() || composer.y() != compositeKeyHash) {
                android.support.v4.media.a_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, columnModifier, ComposeUiNode.Companion.d)

            val padding = 8f
            // The title gets padding 8 in three positions and 0 in the fourth, and shows
            // durationText2, not durationText, in the headline style.
            val titleModifier = SizeKt.f(PaddingKt.j(baseModifier, padding, padding, padding, 0.0f, 8), 1.0f)
            MaterialTheme.c(composer)
            val localTypography = ExtraTypographyKt.LocalExtraTypography
            // If the local holds nothing that is a WalkExtraTypography, the safe cast yields null
            // and an IllegalStateException names the missing class. The same lookup repeats before
            // each styled text below, so a WalkExtraTypography provider is required above this
            // card.
            val titleTypography = composer.m(localTypography) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    androidx.compose.ui.platform.j.c(
                        "No instance of ",
                        Reflection.a.b(WalkExtraTypography::class.java).H(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val titleStyle = titleTypography.headline
            AutoSizeTextKt.AutoSizeTextString(
                unlockC33ProductState.durationText2, titleModifier, 0L, 0L, null, null, null, 0L, null, 3, 0L, 0,
                false, 1, null, titleStyle, 0L, false, composer, 48, 3072, 220668
            )

            val smallPadding = 4f
            val durationModifier = SizeKt.f(PaddingKt.j(baseModifier, padding, 0.0f, padding, smallPadding, 2), 1.0f)
            // Kotlin's uppercase() is locale-invariant, so the label is uppercased the same way in
            // every device language.
            val durationLabel = StringResources_androidKt.c(composer, unlockC33ProductState.durationStrId).uppercase()
            val durationStyle: TextStyle
            // Each branch is wrapped in composer.N and H with its own key. A current subscription
            // gets labelAccent, any other gets label.
            if (isCurrent) {
                composer.N(-198621863)
                MaterialTheme.c(composer)
                val typography = composer.m(localTypography) as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        androidx.compose.ui.platform.j.c(
                            "No instance of ",
                            Reflection.a.b(WalkExtraTypography::class.java).H(),
                            " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    )
                composer.H()
                durationStyle = typography.labelAccent
            } else {
                composer.N(-198541418)
                MaterialTheme.c(composer)
                val typography = composer.m(localTypography) as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        androidx.compose.ui.platform.j.c(
                            "No instance of ",
                            Reflection.a.b(WalkExtraTypography::class.java).H(),
                            " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    )
                composer.H()
                durationStyle = typography.label
            }
            AutoSizeTextKt.AutoSizeTextString(
                durationLabel, durationModifier, 0L, 0L, null, null, null, 0L, null, 3, 0L, 0,
                false, 1, null, durationStyle, 0L, false, composer, 48, 3072, 220668
            )

            // Divider of thickness 2 in the dividerColorAnim color; it separates the title and
            // duration from the details below.
            DividerKt.a(null, (dividerColorAnim.z.value as Color).a, 2f, 0.0f, composer, 384, 9)

            // Nested ConstraintLayout of the card
            val innerModifier = PaddingKt.j(baseModifier, padding, smallPadding, padding, 0.0f, 8)
            // This group wraps the whole nested ConstraintLayout and is closed by the H() after
            // LayoutKt.a. The 212064437 group opens and closes with nothing inside.
            composer.N(-1003410150)
            composer.N(212064437)
            composer.H()
            // The measurer is built with the density read on the first pass; later passes reuse
            // the stored Measurer and do not pass this density to it.
            val density = composer.m(CompositionLocalsKt.f) as Density
            var rememberedMeasurer = composer.y()
            if (rememberedMeasurer === empty) {
                rememberedMeasurer = Measurer(density)
                composer.r(rememberedMeasurer)
            }
            val measurer = rememberedMeasurer as Measurer
            // The inner scope, the layoutVersion flag (starting false), the constraint set
            // wrapping that scope, and remeasureTrigger are each created once. They are then
            // shared by the measure policy, the toggle and the child content, so all three work on
            // the same objects.
            var rememberedScope = composer.y()
            if (rememberedScope === empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.r(rememberedScope)
            }
            val innerScope = rememberedScope as ConstraintLayoutScope
            var rememberedVersion = composer.y()
            if (rememberedVersion === empty) {
                rememberedVersion = SnapshotStateKt.h(false)
                composer.r(rememberedVersion)
            }
            val layoutVersion = rememberedVersion as MutableState<*>
            var rememberedConstraintSet = composer.y()
            if (rememberedConstraintSet === empty) {
                rememberedConstraintSet = ConstraintSetForInlineDsl(innerScope)
                composer.r(rememberedConstraintSet)
            }
            val constraintSet = rememberedConstraintSet as ConstraintSetForInlineDsl
            var rememberedTrigger = composer.y()
            if (rememberedTrigger === empty) {
                rememberedTrigger = SnapshotStateKt.g(Unit, SnapshotStateKt.i())
                composer.r(rememberedTrigger)
            }
            val remeasureTrigger = rememberedTrigger as MutableState<*>
            // The policy is rebuilt when composer.A(measurer) or composer.c(257) is true. 257 is
            // the same literal UnlockC33ProductMeasurePolicy passes to measurer.h.
            val policyChanged = composer.A(measurer) or composer.c(257)
            var rememberedPolicy = composer.y()
            if (policyChanged || rememberedPolicy === empty) {
                rememberedPolicy =
                    `UnlockC33ProductKt$UnlockC33Product$lambda$21$lambda$20$$inlined$ConstraintLayout$2`(
                        remeasureTrigger,
                        measurer,
                        constraintSet,
                        layoutVersion
                    )
                composer.r(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            var rememberedToggle = composer.y()
            // The toggle has no key: it is built once around layoutVersion and constraintSet and
            // kept for the card's lifetime.
            if (rememberedToggle === empty) {
                rememberedToggle =
                    `UnlockC33ProductKt$UnlockC33Product$lambda$21$lambda$20$$inlined$ConstraintLayout$3`(
                        layoutVersion,
                        constraintSet
                    )
                composer.r(rememberedToggle)
            }
            @Suppress("UNCHECKED_CAST")
            val toggle = rememberedToggle as () -> Unit
            // The semantics lambda is keyed on the measurer alone, so it is rebuilt only when
            // composer.A(measurer) reports a change.
            val semanticsChanged = composer.A(measurer)
            var rememberedSemantics = composer.y()
            if (semanticsChanged || rememberedSemantics === empty) {
                rememberedSemantics =
                    `UnlockC33ProductKt$UnlockC33Product$lambda$21$lambda$20$$inlined$ConstraintLayout$4`(measurer)
                composer.r(rememberedSemantics)
            }
            // The nested layout gets the semantics modifier with false as its second argument. Its
            // content is wrapped by ComposableLambdaKt.c with key 1200550679 and receives
            // remeasureTrigger, innerScope, toggle and the state, while the remembered
            // measurePolicy does the sizing.
            LayoutKt.a(
                SemanticsModifierKt.a(innerModifier, false, rememberedSemantics as Function1<*, *>),
                ComposableLambdaKt.c(
                    1200550679,
                    true,
                    `UnlockC33ProductKt$UnlockC33Product$lambda$21$lambda$20$$inlined$ConstraintLayout$5`(
                        remeasureTrigger,
                        innerScope,
                        toggle,
                        state
                    ),
                    composer
                ),
                measurePolicy,
                composer,
                48
            )
            composer.H()

            // The price and the period text below both take their color from titleColorAnim. The
            // price also passes TextUnitKt.c(20) in the maxFontSize position.
            val priceModifier = SizeKt.f(PaddingKt.j(baseModifier, padding, 0.0f, padding, 0.0f, 10), 1.0f)
            MaterialTheme.c(composer)
            val priceTypography = composer.m(localTypography) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    androidx.compose.ui.platform.j.c(
                        "No instance of ",
                        Reflection.a.b(WalkExtraTypography::class.java).H(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val maxFontSize = TextUnitKt.c(20)
            val priceColor = (titleColorAnim.z.value as Color).a
            val priceStyle = priceTypography.headline
            AutoSizeTextKt.AutoSizeText(
                unlockC33ProductState.formattedPrice, priceModifier, priceColor, 0L, null, null, null, 0L, null, 3,
                maxFontSize, 0, false, 1, 0, null, null, priceStyle, 0L, false, composer, 48, 3078, 907768
            )

            // The period text is the column's last child; its padding puts 8 in the fourth
            // position, below the price's 0.
            val periodModifier = SizeKt.f(PaddingKt.j(baseModifier, padding, 0.0f, padding, padding, 2), 1.0f)
            MaterialTheme.c(composer)
            val periodTypography = composer.m(localTypography) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    androidx.compose.ui.platform.j.c(
                        "No instance of ",
                        Reflection.a.b(WalkExtraTypography::class.java).H(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val periodColor = (titleColorAnim.z.value as Color).a
            val periodStyle = periodTypography.caption
            AutoSizeTextKt.AutoSizeTextString(
                unlockC33ProductState.periodText, periodModifier, periodColor, 0L, null, null, null, 0L, null, 3, 0L,
                0, false, 1, null, periodStyle, 0L, false, composer, 0, 3072, 220664
            )
            // These calls end the column after its six children: title, duration, divider, nested
            // layout, price and period. Anything emitted after them is outside the bordered
            // column.
            composer.s()
            composer.H()
            // If creating the references changed scope.b during this pass, onLayoutComplete is
            // passed to composer.t. If scope.b still equals the starting snapshot, nothing is
            // passed.
            if (scope.b != helpersHash) {
                composer.t(onLayoutComplete)
            }
        }
    }
}
