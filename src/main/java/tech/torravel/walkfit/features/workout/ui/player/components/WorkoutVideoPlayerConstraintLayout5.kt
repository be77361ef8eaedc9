/*
 * Composable body of a constraint layout that places the workout video player and its overlays.
 * Each pass that is not bypassed creates thirteen layout references. For each child it builds a
 * constraint block, which is cached in the composer and rebuilt only when its keys change,
 * attaches the block to that child's reference, and then emits the child. Most overlays fade with
 * controlsVisibleState, which the player's click lambda also receives. Theme extras are read from
 * composition locals, and a wrong or missing type throws. A helper value read before and after
 * emission decides whether onHelpersChanged is handed to the composer.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.CornerSizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SurfaceKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.j
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import kotlin.time.Duration
import kotlinx.collections.immutable.PersistentList
import tech.torravel.exoplayer_compose.ExoPlayerKt
import tech.torravel.exoplayer_compose.ExoPlayerState
import tech.torravel.fitapps_compose_core.extensions.ModifierKt
import tech.torravel.fitapps_compose_core.utils.ConstraintLayoutUtils
import tech.torravel.fitapps_compose_foundation.animations.AnimatedAlphaVisibilityKt
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraColorsKt
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraShapesKt
import tech.torravel.fitapps_compose_material2.theme.extra.ExtraTypographyKt
import tech.torravel.fitapps_compose_material2.ui.SectionLinearProgressIndicatorKt
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Captures every value the layout body reads. The changed, changed1 and changed2 integers are
 * packed flag words from the enclosing call. They are tested bit by bit below to decide which
 * cached constraint blocks to rebuild, and they are forwarded, shifted and masked, to child calls.
 */
class WorkoutVideoPlayerConstraintLayout5(
    @JvmField val contentTracker: MutableState<Unit>,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val onHelpersChanged: () -> Unit,
    @JvmField val isFullscreen: Boolean,
    @JvmField val videoLayoutState: State<*>,
    @JvmField val changed1: Int,
    @JvmField val exoPlayerState: ExoPlayerState,
    @JvmField val changed: Int,
    @JvmField val duration: Duration?,
    @JvmField val castDeviceName: String?,
    @JvmField val isPlaying: Boolean,
    @JvmField val isControlEnabled: Boolean,
    @JvmField val onControlClick: () -> Unit,
    @JvmField val onPlayPauseClick: () -> Unit,
    @JvmField val chromeCastState: ChromeCastState,
    @JvmField val onActionClick: () -> Unit,
    @JvmField val title: String,
    @JvmField val outerComposer: Composer,
    @JvmField val changed2: Int,
    @JvmField val sections: PersistentList<*>,
    @JvmField val currentSectionIndex: Int,
    @JvmField val progress: Float,
    @JvmField val onPlayerClick: () -> Unit,
    @JvmField val controlsVisibleState: MutableState<Boolean>,
    @JvmField val elapsedDuration: Duration?,
    @JvmField val onBackClick: () -> Unit,
    @JvmField val isMuted: Boolean,
    @JvmField val onMuteClick: () -> Unit,
    @JvmField val onMenuClick: () -> Unit,
    @JvmField val onCastClick: () -> Unit,
    @JvmField val onExpandClick: () -> Unit,
    @JvmField val onCollapseClick: () -> Unit,
    @JvmField val subtitle: String
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    // The whole body is bypassed when the low two bits of changedFlags equal 2 and composer.i()
    // returns true; e.g. changedFlags = 6 gives 6 and 3 = 2, so nothing is emitted on that pass if
    // the composer check also holds.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        if ((changedFlags and 3) == 2 && composer.i()) {
            composer.F()
        } else {
            contentTracker.value = Unit
            val layoutScope = this.scope
            // Snapshot of the scope's helper value before any child adds constraints. It is
            // compared with the same field of the same scope after the last child, so
            // onHelpersChanged is passed on only when emission changed it.
            val previousHelpersHashCode = layoutScope.b
            // Thirteen references follow, one per child. Each is paired with its constraint block
            // through ConstraintLayoutScope.h, and several blocks point at other children's
            // references, such as playerRef, controlsRef or progressRef.
            val refsScope: ConstraintLayoutScope =
                ConstraintLayoutUtils.createRefs(layoutScope, composer, -280167759).`this$0`
            val topGradientRef: ConstrainedLayoutReference = refsScope.i()
            val bottomGradientRef: ConstrainedLayoutReference = refsScope.i()
            val playerRef: ConstrainedLayoutReference = refsScope.i()
            val controlsRef: ConstrainedLayoutReference = refsScope.i()
            val castButtonRef: ConstrainedLayoutReference = refsScope.i()
            val fullscreenButtonRef: ConstrainedLayoutReference = refsScope.i()
            val topBarRef: ConstrainedLayoutReference = refsScope.i()
            val durationRef: ConstrainedLayoutReference = refsScope.i()
            val castDeviceNameRef: ConstrainedLayoutReference = refsScope.i()
            val titleRef: ConstrainedLayoutReference = refsScope.i()
            val subtitleRef: ConstrainedLayoutReference = refsScope.i()
            val actionButtonRef: ConstrainedLayoutReference = refsScope.i()
            val progressRef: ConstrainedLayoutReference = refsScope.i()
            val fullscreen = this.isFullscreen
            // Inset passed to the controls, cast button and collapse button: 4 in fullscreen and 0
            // otherwise. It is also a rebuild key for the controls and cast button blocks.
            val padding = if (fullscreen) 4f else 0f
            val backgroundColor = ColorKt.i(MaterialTheme.a(composer).a())
            val baseModifier = Modifier

            // Caching pattern repeated for every child: read the stored value, and if the tracked
            // input changed or the stored value is the same object as empty, build a fresh
            // constraint lambda and store it. Otherwise the previous lambda is reused, so the
            // modifier receives the identical block.
            composer.N(-286123632)
            val videoLayoutState = this.videoLayoutState
            // The player's constraints depend only on videoLayoutState, so only a change of that
            // object rebuilds them.
            val playerChanged = composer.M(videoLayoutState)
            var playerConstraints = composer.y()
            val empty = Composer.Companion.a
            if (playerChanged || playerConstraints === empty) {
                playerConstraints = WorkoutVideoPlayerLambda2_1_1(videoLayoutState)
                composer.r(playerConstraints)
            }
            val playerBlock = playerConstraints as (ConstrainScope) -> Unit
            composer.H()
            val playerModifier = ConstraintLayoutScope.h(baseModifier, playerRef, playerBlock)

            composer.N(-286116828)
            val changed1 = this.changed1
            // Only bits 7 to 9 of changed1 are tested, and the click lambda is rebuilt when they
            // equal 256; e.g. changed1 = 0x100 passes, while 0x180 masks to 0x180 and reuses the
            // stored lambda. No other input is checked here.
            val playerClickChanged = (changed1 and 0x380) == 256
            var playerClick = composer.y()
            val controlsVisibleState = this.controlsVisibleState
            if (playerClickChanged || playerClick === empty) {
                val onPlayerClick = this.onPlayerClick
                playerClick = WorkoutVideoPlayerLambda2_2_1(onPlayerClick, controlsVisibleState)
                composer.r(playerClick)
            }
            val playerClickBlock = playerClick as () -> Unit
            composer.H()
            // The click handler is layered on top of the constraint modifier, so the player area
            // both takes its position from playerRef and reacts to taps through the lambda that
            // also receives controlsVisibleState.
            val clickableModifier = ModifierKt.onClick(7, playerModifier, playerClickBlock, false)
            val changed = this.changed
            val exoPlayerState = this.exoPlayerState
            val baseScope: ConstraintLayoutBaseScope = layoutScope
            // Only the low bits of changed are forwarded, merged with fixed bits; e.g. changed =
            // 0x1B gives 0x1B and 0xE = 0xA, so the flag word is 0x3000A.
            ExoPlayerKt.ExoPlayer(
                exoPlayerState, clickableModifier, 4, backgroundColor, false, true, composer,
                (changed and 0xe) or 0x30000, 16
            )

            composer.N(-286104873)
            // The two gradients, the duration, the cast name and the top bar are keyed on
            // playerRef alone, because their blocks take only that reference.
            val topGradientChanged = composer.M(playerRef)
            var topGradientConstraints = composer.y()
            if (topGradientChanged || topGradientConstraints === empty) {
                topGradientConstraints = WorkoutVideoPlayerLambda2_3_1(playerRef)
                composer.r(topGradientConstraints)
            }
            val topGradientBlock = topGradientConstraints as (ConstrainScope) -> Unit
            composer.H()
            val topGradientModifier = ConstraintLayoutScope.h(baseModifier, topGradientRef, topGradientBlock)
            // Shared height for the top and bottom gradient boxes.
            val gradientHeight = 60f
            val topGradientSizeModifier = SizeKt.g(topGradientModifier, gradientHeight)
            MaterialTheme.a(composer)
            val extraColorsLocal: DynamicProvidableCompositionLocal<*> = ExtraColorsKt.LocalExtraColors
            val topExtraColors = composer.m(extraColorsLocal)
            // The extra colors must be a WalkExtraColors instance. Null or any other type throws
            // an IllegalStateException whose message names the expected class, and the exception
            // propagates out of this body.
            val topColors = topExtraColors as? WalkExtraColors
            if (topColors == null) {
                val message = j.c(
                    "No instance of ", Reflection.a.b(WalkExtraColors::class.java).H(),
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
                throw IllegalStateException(message)
            }
            val topGradientStart = Color(topColors.playerOverlay)
            val transparent = Color.l
            val topGradientEnd = Color(transparent)
            // The top scrim fades from playerOverlay to transparent, while the bottom one reverses
            // the two colors. Both pass 0.44f to the background call.
            BoxKt.a(
                BackgroundKt.a(
                    topGradientSizeModifier,
                    Brush.Companion.g(listOf(topGradientStart, topGradientEnd), 0f, 0f, 14), 0.44f, 2
                ),
                composer, 0
            )

            composer.N(-286082147)
            val bottomGradientChanged = composer.M(playerRef)
            var bottomGradientConstraints = composer.y()
            if (bottomGradientChanged || bottomGradientConstraints === empty) {
                bottomGradientConstraints = WorkoutVideoPlayerLambda2_4_1(playerRef)
                composer.r(bottomGradientConstraints)
            }
            val bottomGradientBlock = bottomGradientConstraints as (ConstrainScope) -> Unit
            composer.H()
            val bottomGradientModifier = SizeKt.g(
                ConstraintLayoutScope.h(baseModifier, bottomGradientRef, bottomGradientBlock), gradientHeight
            )
            val bottomGradientStart = Color(transparent)
            MaterialTheme.a(composer)
            // The colors are looked up again instead of reusing topColors, so the bottom gradient
            // repeats the same type check and can throw on its own.
            val bottomExtraColors = composer.m(extraColorsLocal)
            val bottomColors = bottomExtraColors as? WalkExtraColors
            if (bottomColors == null) {
                val message = j.c(
                    "No instance of ", Reflection.a.b(WalkExtraColors::class.java).H(),
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
                throw IllegalStateException(message)
            }
            BoxKt.a(
                BackgroundKt.a(
                    bottomGradientModifier,
                    Brush.Companion.g(listOf(bottomGradientStart, Color(bottomColors.playerOverlay)), 0f, 0f, 14),
                    0.44f, 2
                ),
                composer, 0
            )

            composer.N(-286058728)
            val durationChanged = composer.M(playerRef)
            var durationConstraints = composer.y()
            if (durationChanged || durationConstraints === empty) {
                durationConstraints = WorkoutVideoPlayerLambda2_5_1(playerRef)
                composer.r(durationConstraints)
            }
            val durationBlock = durationConstraints as (ConstrainScope) -> Unit
            composer.H()
            val durationModifier = ConstraintLayoutScope.h(baseModifier, durationRef, durationBlock)
            val duration = this.duration
            // The duration is hidden while a cast device name is shown in its place
            val isDurationVisible = duration != null && this.castDeviceName == null
            val elapsedDuration = this.elapsedDuration
            // The content lambda receives both duration and elapsedDuration. For example, with a
            // duration set and castDeviceName null, the slot is visible; any non-null device name
            // fades it out.
            AnimatedAlphaVisibilityKt.AnimatedAlphaVisibility(
                4, composer,
                ComposableLambdaKt.c(1295097588, true, WorkoutVideoPlayerLambda2_6(duration, elapsedDuration), composer),
                durationModifier, isDurationVisible
            )

            composer.N(-286041992)
            val castNameChanged = composer.M(playerRef)
            var castNameConstraints = composer.y()
            if (castNameChanged || castNameConstraints === empty) {
                castNameConstraints = WorkoutVideoPlayerLambda2_7_1(playerRef)
                composer.r(castNameConstraints)
            }
            val castNameBlock = castNameConstraints as (ConstrainScope) -> Unit
            composer.H()
            val castNameModifier = ConstraintLayoutScope.h(baseModifier, castDeviceNameRef, castNameBlock)
            val castNameContent: ComposableLambdaImpl = `ComposableSingletons$WorkoutVideoPlayerKt`.a
            // changed shifted right by 6 is reused for the crossfade and the controls; e.g.
            // changed = 0x80 gives 2, so the crossfade flags are 2 or 0x6C00 = 0x6C02.
            val shiftedChanged = changed shr 6
            // The crossfade is keyed on castDeviceName itself, so switching between null and a
            // name, or between two names, animates through castNameContent.
            CrossfadeKt.b(
                this.castDeviceName, castNameModifier, null, "Cast Device name animation", castNameContent, composer,
                (shiftedChanged and 0xe) or 0x6c00, 4
            )

            composer.N(-286002600)
            val topBarChanged = composer.M(playerRef)
            var topBarConstraints = composer.y()
            if (topBarChanged || topBarConstraints === empty) {
                topBarConstraints = WorkoutVideoPlayerLambda2_8_1(playerRef)
                composer.r(topBarConstraints)
            }
            val topBarBlock = topBarConstraints as (ConstrainScope) -> Unit
            composer.H()
            val topBarModifier = ConstraintLayoutScope.h(baseModifier, topBarRef, topBarBlock)
            // Reading controlsVisibleState.value during composition ties the top bar's visibility
            // to that state. The same state is also handed to the top bar content lambda along
            // with the back, mute and menu callbacks.
            val isTopBarVisible = controlsVisibleState.value
            val onMenuClick = this.onMenuClick
            val topBarFullscreen = this.isFullscreen
            val onBackClick = this.onBackClick
            val isMuted = this.isMuted
            val onMuteClick = this.onMuteClick
            AnimatedAlphaVisibilityKt.AnimatedAlphaVisibility(
                4, composer,
                ComposableLambdaKt.c(
                    1995483819, true,
                    WorkoutVideoPlayerLambda2_9(
                        topBarFullscreen, onBackClick, isMuted, onMuteClick, onMenuClick, controlsVisibleState
                    ),
                    composer
                ),
                topBarModifier, isTopBarVisible
            )

            composer.N(-285947059)
            // The controls' constraints also depend on fullscreen and padding, so toggling
            // fullscreen rebuilds them even when playerRef is the same.
            val controlsChanged = composer.M(playerRef) or composer.a(fullscreen) or composer.b(padding)
            var controlsConstraints = composer.y()
            if (controlsChanged || controlsConstraints === empty) {
                controlsConstraints = WorkoutVideoPlayerLambda2_10_1(playerRef, fullscreen, padding)
                composer.r(controlsConstraints)
            }
            val controlsBlock = controlsConstraints as (ConstrainScope) -> Unit
            composer.H()
            val controlsModifier = ConstraintLayoutScope.h(baseModifier, controlsRef, controlsBlock)
            val areControlsVisible = controlsVisibleState.value
            val isControlEnabled = this.isControlEnabled
            val onControlClick = this.onControlClick
            // Masking shiftedChanged with 0x7ff80 clears its low seven bits before forwarding;
            // e.g. shiftedChanged = 0x3FF gives 0x380.
            WorkoutVideoPlayerKt.PlayerControls(
                this.isFullscreen, areControlsVisible, isPlaying, isControlEnabled, onControlClick, onPlayPauseClick,
                controlsModifier, composer, shiftedChanged and 0x7ff80
            )

            val unavailable = ChromeCastState.UNAVAILABLE
            val chromeCastState = this.chromeCastState
            // The cast button shows only when all four conditions hold: the state is neither
            // UNAVAILABLE nor UNKNOWN_STATE, the player is fullscreen, and the controls are
            // visible. Outside fullscreen it is always hidden. The flag is computed here because
            // the fullscreen button block below also needs it.
            val isCastButtonVisible = chromeCastState != unavailable &&
                chromeCastState != ChromeCastState.UNKNOWN_STATE &&
                fullscreen &&
                controlsVisibleState.value

            composer.N(-285922788)
            // Keyed on the three references the block positions against, plus padding.
            // fullscreenButtonRef can be named before that child is emitted, because all
            // references were created at the top.
            val castButtonChanged = composer.M(controlsRef) or composer.M(fullscreenButtonRef) or
                composer.M(playerRef) or composer.b(padding)
            var castButtonConstraints = composer.y()
            if (castButtonChanged || castButtonConstraints === empty) {
                castButtonConstraints = WorkoutVideoPlayerLambda2_11_1(controlsRef, fullscreenButtonRef, playerRef, padding)
                composer.r(castButtonConstraints)
            }
            val castButtonBlock = castButtonConstraints as (ConstrainScope) -> Unit
            composer.H()
            val castButtonModifier = ConstraintLayoutScope.h(baseModifier, castButtonRef, castButtonBlock)
            val onCastClick = this.onCastClick
            AnimatedAlphaVisibilityKt.AnimatedAlphaVisibility(
                4, composer,
                ComposableLambdaKt.c(-1329880852, true, WorkoutVideoPlayerLambda2_12(chromeCastState, onCastClick), composer),
                castButtonModifier, isCastButtonVisible
            )

            composer.N(-285903902)
            // The fullscreen button's constraints vary with the cast button's visibility, so
            // isCastButtonVisible is one of its rebuild keys alongside the cast name, controls and
            // player references.
            val fullscreenButtonChanged = composer.a(isCastButtonVisible) or composer.M(castDeviceNameRef) or
                composer.M(controlsRef) or composer.M(playerRef)
            var fullscreenButtonConstraints = composer.y()
            if (fullscreenButtonChanged || fullscreenButtonConstraints === empty) {
                fullscreenButtonConstraints =
                    WorkoutVideoPlayerLambda2_13_1(isCastButtonVisible, castDeviceNameRef, controlsRef, playerRef)
                composer.r(fullscreenButtonConstraints)
            }
            val fullscreenButtonBlock = fullscreenButtonConstraints as (ConstrainScope) -> Unit
            composer.H()
            val fullscreenButtonModifier =
                ConstraintLayoutScope.h(baseModifier, fullscreenButtonRef, fullscreenButtonBlock)
            // The expand or collapse button sits inside a box node built inline here. Its measure
            // policy, composition locals, key hash and constrained modifier are written to the
            // node through Updater, and the if/else below is its content.
            val measurePolicy: MeasurePolicy = BoxKt.e(Alignment.Companion.a, false)
            val compositeKeyHash = composer.I()
            val localMap: PersistentCompositionLocalMap = composer.p()
            val materializedModifier = ComposedModifierKt.d(composer, fullscreenButtonModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.a()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.q()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            // The key hash is written when composer.f() is true or when the stored value differs
            // from compositeKeyHash.
            if (composer.f() || composer.y() != compositeKeyHash) {
                android.support.v4.media.a_2.B(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            // Fullscreen shows a collapse button that fades with the controls and receives
            // padding. Otherwise an expand surface is shown, whatever the value of
            // controlsVisibleState.
            if (fullscreen) {
                composer.N(-1684676292)
                val isCollapseVisible = controlsVisibleState.value
                val onCollapseClick = this.onCollapseClick
                AnimatedVisibilityKt.c(
                    isCollapseVisible, null, null, null, null,
                    ComposableLambdaKt.c(-1270959977, true, WorkoutVideoPlayerLambda2_14_1(padding, onCollapseClick), composer),
                    composer, 196608, 30
                )
                composer.H()
            } else {
                composer.N(-1684202674)
                val surfaceColor = Color.b(0.2f, MaterialTheme.a(composer).j())
                MaterialTheme.b(composer)
                val extraShapes = composer.m(ExtraShapesKt.LocalExtraShapes)
                val shapes = extraShapes as? WalkExtraShapes
                // The expand surface takes buttonShape from WalkExtraShapes; a missing or wrong
                // type throws, as with the color and typography lookups.
                if (shapes == null) {
                    val message = j.c(
                        "No instance of ", Reflection.a.b(WalkExtraShapes::class.java).H(),
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                    throw IllegalStateException(message)
                }
                // Border of width 1 whose color comes from a resource looked up by its numeric id.
                val border: BorderStroke = BorderStrokeKt.a(1f, ColorResources_androidKt.a(composer, 2131099856))
                val expandModifier = PaddingKt.j(baseModifier, 0f, 9f, 12f, 0f, 9)
                val expandContent: ComposableLambdaImpl = `ComposableSingletons$WorkoutVideoPlayerKt`.b
                val buttonShape: RoundedCornerShape = shapes.buttonShape
                // Forwards changed1 shifted right by 9; e.g. changed1 = 0x400 gives 2, so the flag
                // word is 0x30000002.
                SurfaceKt.b(
                    onExpandClick, expandModifier, false, buttonShape, surfaceColor, 0L, border, 0f, null, expandContent,
                    composer, ((changed1 shr 9) and 0xe) or 0x30000000, 420
                )
                composer.H()
            }
            composer.s()

            composer.N(-285817480)
            // The action button is emitted only when duration is non-null. The composer calls just
            // before and after this check run in both cases.
            if (duration != null) {
                composer.N(-285813862)
                // Rebuilt when playerRef, fullscreen or progressRef changes.
                val actionButtonChanged = composer.M(playerRef) or composer.a(fullscreen) or composer.M(progressRef)
                var actionButtonConstraints = composer.y()
                if (actionButtonChanged || actionButtonConstraints === empty) {
                    actionButtonConstraints = WorkoutVideoPlayerLambda2_15_1(playerRef, fullscreen, progressRef)
                    composer.r(actionButtonConstraints)
                }
                val actionButtonBlock = actionButtonConstraints as (ConstrainScope) -> Unit
                composer.H()
                val actionButtonModifier = ConstraintLayoutScope.h(baseModifier, actionButtonRef, actionButtonBlock)
                // (changed1 shr 15) and 0xe picks three bits; e.g. changed1 = 0x20000 gives 4.
                WorkoutVideoPlayerKt.PlayerActionButton(
                    onActionClick, actionButtonModifier, composer, (changed1 shr 15) and 0xe
                )
            }
            composer.H()

            composer.N(-285801858)
            // The title uses the same three keys as the action button. It throws if the typography
            // extra is not WalkExtraTypography, and otherwise takes its style from playerTitle and
            // its color from the theme.
            val titleChanged = composer.M(playerRef) or composer.a(fullscreen) or composer.M(progressRef)
            var titleConstraints = composer.y()
            if (titleChanged || titleConstraints === empty) {
                titleConstraints = WorkoutVideoPlayerLambda2_16_1(playerRef, fullscreen, progressRef)
                composer.r(titleConstraints)
            }
            val titleBlock = titleConstraints as (ConstrainScope) -> Unit
            composer.H()
            val titleModifier = ConstraintLayoutScope.h(baseModifier, titleRef, titleBlock)
            MaterialTheme.c(composer)
            val extraTypography = composer.m(ExtraTypographyKt.LocalExtraTypography)
            val typography = extraTypography as? WalkExtraTypography
            if (typography == null) {
                val message = j.c(
                    "No instance of ", Reflection.a.b(WalkExtraTypography::class.java).H(),
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
                throw IllegalStateException(message)
            }
            val titleColor = MaterialTheme.a(composer).d()
            val titleStyle: TextStyle = typography.playerTitle
            TextKt.b(
                title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 65528
            )

            composer.N(-285784682)
            // Subtitle constraints are keyed only on titleRef and actionButtonRef. The subtitle
            // fades in only in fullscreen.
            val subtitleChanged = composer.M(titleRef) or composer.M(actionButtonRef)
            var subtitleConstraints = composer.y()
            if (subtitleChanged || subtitleConstraints === empty) {
                subtitleConstraints = WorkoutVideoPlayerLambda2_17_1(titleRef, actionButtonRef)
                composer.r(subtitleConstraints)
            }
            val subtitleBlock = subtitleConstraints as (ConstrainScope) -> Unit
            composer.H()
            val subtitleModifier = ConstraintLayoutScope.h(baseModifier, subtitleRef, subtitleBlock)
            val subtitle = this.subtitle
            AnimatedAlphaVisibilityKt.AnimatedAlphaVisibility(
                4, composer,
                ComposableLambdaKt.c(-360278227, true, WorkoutVideoPlayerLambda2_18(subtitle), composer),
                subtitleModifier, fullscreen
            )

            // Progress bar settings: corner size 2 and height 4, with the track and progress
            // colors taken from the theme.
            val cornerSize: CornerSize = CornerSizeKt.c(2)
            val indicatorHeight = 4f
            val trackColor = MaterialTheme.a(composer).g()
            val progressColor = MaterialTheme.a(composer).d()
            composer.N(-285750394)
            // This fullscreen check goes through outerComposer rather than composer. Together with
            // bits 4 to 6 of changed2 equal to 32, it decides whether the block built from
            // sections and fullscreen is rebuilt; e.g. changed2 = 0x20 rebuilds, while 0x30 does
            // not unless fullscreen changed.
            val fullscreenChanged = outerComposer.a(fullscreen)
            val changed2 = this.changed2
            val progressChanged = fullscreenChanged or ((changed2 and 0x70) == 32)
            var progressConstraints = composer.y()
            if (progressChanged || progressConstraints === empty) {
                val sections = this.sections
                progressConstraints = WorkoutVideoPlayerLambda2_19_1(sections, fullscreen)
                composer.r(progressConstraints)
            }
            val progressBlock = progressConstraints as (ConstrainScope) -> Unit
            composer.H()
            val progressModifier = ConstraintLayoutScope.h(baseModifier, progressRef, progressBlock)
            val currentSectionIndex = this.currentSectionIndex
            // The flag word mixes shifted changed2 and changed1 bits with 0xC30000; e.g. changed2
            // = 0x12 and changed1 = 0 give 2 or 0x10 or 0xC30000 = 0xC30012.
            SectionLinearProgressIndicatorKt.SectionLinearProgressIndicator(
                sections, currentSectionIndex, progressModifier, trackColor, progress, cornerSize, progressColor,
                indicatorHeight, null, composer,
                ((changed2 shr 3) and 0xe) or 0xc30000 or ((changed2 shl 3) and 0x70) or ((changed1 shr 15) and 0xe000),
                256
            )
            composer.H()
            // Runs after every child has added its constraints. A helper value that differs from
            // the snapshot taken at the start causes onHelpersChanged to be passed to composer.t.
            if (baseScope.b != previousHelpersHashCode) {
                composer.t(this.onHelpersChanged)
            }
        }
    }
}
