package tech.torravel.walkfit.ui.onboarding.name.a

import R.DispatchFunction0
import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentColorKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.j
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import com.appsflyer.internal.e
import kotlin.text.StringsKt
import kotlinx.coroutines.CoroutineScope
import app.compose.screens.OnBoardingDismissAction
import app.onboarding.compose.OnboardingScreenContent
import tech.torravel.fitapps_compose_core.extensions.ModifierKt
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_compose_core.utils.StateSetterLambda
import tech.torravel.fitapps_compose_foundation.auto_size.AutoSizeTextStyleKt
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.extention.ContextKt
import tech.torravel.walkfit.components_compose.ScreenContentLambda2
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.reminder.dialogs.ReminderDialogCallback
import tech.torravel.walkfit.features.settings.account.ui.components.FocusRequesterAction
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.age.d.SignUpStepHandler
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.utils.extension.tryRequestFocusWithRetry

fun ObNameAScreen(modifier: Modifier?, model: SignUpViewModel?, composer: Composer, i: Int) {
    var modifier: Modifier? = modifier
    var model: SignUpViewModel? = model
    val impl = composer.h(-1181997731)
    // Bits 6 are always set for the modifier slot. When the caller gave no flags for the model
    // slot (0x70), it is marked as well.
    var i1 = i or 6
    if ((i and 0x70) == 0) {
        i1 = i or 0x16
    }
    // 0x5b masked to 18 means no tracked input changed, so the whole body can be skipped.
    if ((i1 and 0x5b) == 18 && impl.i()) {
        impl.F()
    } else {
        impl.r0()
        val a = Composer.Companion.a
        // Defaults are resolved only when bit 1 is clear or the composer asks for defaults.
        // Otherwise the passed values are kept as they are.
        if ((i and 1) == 0 || impl.c0()) {
            modifier = Modifier.Companion.d
            impl.N(130235923)
            impl.N(1286732483)
            val context :Context = impl.m(AndroidCompositionLocals_androidKt.b)
            impl.N(151472513)
            // The activity is looked up once and remembered. The view model is then taken with the
            // activity as owner, so it outlives this screen's composition.
            var o = impl.y()
            if (o == a) {
                val activity :Activity = ContextKt.findActivity(context)
                o = activity as ComponentActivity
                impl.r(o)
            }
            val activity :ComponentActivity = o as ComponentActivity
            impl.V(false)
            val model8 :ViewModel = ViewModelKt.b(SignUpViewModel::class.java, activity, null, activity.o(), null, impl, 16)
            impl.V(false)
            impl.V(false)
            model = model8 as SignUpViewModel
        } else {
            impl.F()
        }
        val i2 = i1 and 0x70.inv()
        impl.W()
        val delegate :OnBoardingActionDelegate  = rememberOnBoardingActionDelegate(impl)
        // At this point model must be non-null: either the defaults branch set it or the caller
        // supplied it. A null here throws.
        val s :String?  = ((SnapshotStateKt.b(model!!.mutableUserFlow, impl, 8).value as MutableUser)).name
        impl.N(-2058857283)
        val z = impl.M(delegate)
        var o0 = impl.y()
        // The dismiss action is rebuilt when the delegate instance changes, so it never holds an
        // old delegate.
        if (z || o0 == a) {
            o0 = OnBoardingDismissAction(delegate, 11)
            impl.r(o0)
        }
        val function0 :Function0<Unit>  = ComposeHelpers.rememberDebouncedActionWithKey(impl, false, o0 as () -> Unit, impl, -2058859966)
        val z1 = impl.M(model)
        var o1 = impl.y()
        // The name handler is recreated whenever the model instance changes, so edits reach the
        // current view model.
        if (z1 || o1 == a) {
            o1 = SignUpStepHandler(model, 6)
            impl.r(o1)
        }
        impl.V(false)
        // The modifier's change bits move from slot 0xe to the content's fourth slot 0x1c00. For
        // example, 0x6 shl 9 = 0xc00.
        ObNameAScreenContent(s, (o1 as (String) -> Unit), function0, modifier, impl, (i2 shl 9) and 0x1c00, 0)
    }
    // The restart lambda keeps the original flags i, so recomposition re-enters with the same
    // arguments.
    val impl1 :RecomposeScopeImpl? = impl.X()
    if (impl1 != null) {
        impl1.d = OnboardingScreenContent(modifier, model, i, 16)
    }
}

fun ObNameAScreenContent(
    s: String?,
    onNameChange: Function1<String, Unit>,
    onContinueClick: Function0<Unit>,
    modifier: Modifier?,
    composer: Composer,
    i: Int,
    i1: Int
) {
    var s1: String? = s
    var modifier: Modifier? = modifier
    val impl = composer.h(-922668302)
    var i2:Int
    // Each slot gets 4 when its value changed since the last composition, 2 when unchanged, or
    // keeps the caller's nonzero bits.
    if ((i and 0xe) == 0) {
        i2 = (if (impl.M(s)) 4 else 2) or i
    } else {
        i2 = i
    }
    if ((i and 0x70) == 0) {
        i2 = i2 or (if (impl.A(onNameChange)) 32 else 16)
    }
    if ((i and 0x380) == 0) {
        i2 = i2 or (if (impl.A(onContinueClick)) 256 else 128)
    }
    val i3 = i1 and 8
    // Bit 8 in i1 means the modifier was omitted. Its slot is marked 0xc00 and the default is
    // substituted below.
    if (i3 != 0) {
        i2 = i2 or 0xc00
    } else if ((i and 0x1c00) == 0) {
        i2 = i2 or (if (impl.M(modifier)) 2048 else 1024)
    }
    // 1170 = 2 + 16 + 128 + 1024, which means all four slots are unchanged, so the body can be
    // skipped.
    if ((i2 and 0x16db) == 1170 && impl.i()) {
        impl.F()
    } else {
        val d1  = Modifier.Companion.d
        if (i3 != 0) {
            modifier = d1
        }
        // These shifts move the callbacks' slots (0x380 and 0x70) down to 0xe, the first-parameter
        // slot of the state helpers.
        val continueState = rememberLambdaState(onContinueClick, impl, (i2 shr 6) and 0xe)
        val nameChangeState = rememberActionState((i2 shr 3) and 0xe, impl, onNameChange)
        impl.N(1988916298)
        var o   = impl.y()
        val a = Composer.Companion.a
        // The text state is built only on first composition from s. A later change of s does not
        // reset what the user typed. Null becomes empty, and the cursor starts at the end: "Ann"
        // gives the range 3..3.
        if (o == a) {
            if (s1 == null) {
                s1 = ""
            }
            val length = s1.length
            o = SnapshotStateKt.h(TextFieldValue(4, TextRangeKt.a(length, length), s1))
            impl.r(o)
        }
        val nameState :MutableState<TextFieldValue>   = o as MutableState<TextFieldValue>
        var o1   = e.g(1988921542, impl, false)
        if (o1 == a) {
            // The flag starts false and is handed to the field's onGloballyPositioned callback,
            // which drives the focus branch below.
            o1 = SnapshotStateKt.h(false)
            impl.r(o1)
        }
        val focusedState :MutableState<Boolean>   = o1 as MutableState<Boolean>
        var o2   = e.g(1988926593, impl, false)
        if (o2 == a) {
            o2 = FocusRequester()
            impl.r(o2)
        }
        val requester :FocusRequester   = o2 as FocusRequester
        impl.V(false)
        impl.N(1988931939)
        // Request focus once the text field has been positioned
        if (focusedState.value) {
            impl.N(1988933669)
            var o3   = impl.y()
            if (o3 == a) {
                // The effect is keyed on Unit, so it runs once while this branch stays in
                // composition and is not restarted by recomposition.
                val effect: suspend CoroutineScope.() -> Unit = { requester.tryRequestFocusWithRetry() }
                o3 = effect
                impl.r(o3)
            }
            impl.V(false)
            EffectsKt.e(impl, Unit, o3 as suspend CoroutineScope.() -> Unit)
        }
        impl.V(false)
        val modifierB :Modifier   = WindowInsetsPadding_androidKt.b(SizeKt.d(modifier, 1.0f))
        val modifierC :Modifier   = WindowInsetsPadding_androidKt.a(modifierB)
        impl.N(1988941156)
        var o4   = impl.y()
        if (o4 == a) {
            o4 = FocusRequesterAction(requester, 2)
            impl.r(o4)
        }
        impl.V(false)
        // A click anywhere on the column goes to the remembered FocusRequesterAction, which holds
        // the field's requester.
        val modifierE :Modifier   = ModifierKt.onClick(7, modifierC, (o4 as () -> Unit), false)
        val c1 :Arrangement.Vertical   = Arrangement.c
        val m :Alignment.Horizontal   = Alignment.Companion.m
        val policy :ColumnMeasurePolicy   = ColumnKt.a(c1, m, impl, 0)
        val i4 :Int   = impl.P
        val map :PersistentCompositionLocalMap   = impl.R()
        val modifier4 :Modifier   = ComposedModifierKt.d(impl, modifierE)
        val b1   = ComposeUiNode.Companion.b
        impl.D()
        // A new layout node is created on first insertion. Otherwise the existing node is reused.
        if (impl.O) {
            impl.E(b1)
        } else {
            impl.q()
        }
        val g   = ComposeUiNode.Companion.g
        Updater.b(impl, policy, g)
        val f1   = ComposeUiNode.Companion.f
        Updater.b(impl, map, f1)
        val i5   = ComposeUiNode.Companion.i
        // The compound key is written only when the node is new or the stored key differs.
        if (impl.O || impl.y() != i4) {
            android.support.v4.media.a_2.C(i4, impl, i4, i5)
        }
        val d2   = ComposeUiNode.Companion.d
        Updater.b(impl, modifier4, d2)
        val a1 :ColumnScope   = ColumnScopeInstance.a
        val s2 :String   = StringResources_androidKt.c(impl, 2132019163)
        val f2 :Float = 16f
        val modifier5 :Modifier   = SizeKt.f(PaddingKt.f(d1, f2), 1.0f)
        OnBoardingTitle(s2, modifier5, 0, 0, null, impl, 48, 28)
        val modifier6 :Modifier   = ColumnScope.a(d1, 1.0f)
        val policy1 :ColumnMeasurePolicy   = ColumnKt.a(Arrangement.e, m, impl, 6)
        val i6 :Int   = impl.P
        val map1 :PersistentCompositionLocalMap   = impl.R()
        val modifier7 :Modifier   = ComposedModifierKt.d(impl, modifier6)
        impl.D()
        if (impl.O) {
            impl.E(b1)
        } else {
            impl.q()
        }
        Updater.b(impl, policy1, g)
        Updater.b(impl, map1, f1)
        if (impl.O || impl.y() != i6) {
            android.support.v4.media.a_2.C(i6, impl, i6, i5)
        }
        Updater.b(impl, modifier7, d2)
        val modifier8 :Modifier   = SizeKt.f(d1, 1.0f)
        val modifier9 :Modifier   = PaddingKt.h(modifier8, f2, 0.0f, 2)
        BoxWithConstraintsKt.a(modifier9, null, false, ComposableLambdaKt.c(-1015325644, true, object :
            Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
            override fun invoke(
                scope: BoxWithConstraintsScope,
                composer2: Composer,
                intValue: Int
            ): Unit {
                var int2: Int = intValue
                if ((intValue and 0xe) == 0) {
                    val i2 :Int
                    if (composer2.M(scope)) {
                        i2 = 4
                    } else {
                        i2 = 2
                    }
                    int2 = i2 or intValue
                }
                if ((int2 and 0x5b) == 18 && composer2.i()) {
                    composer2.F()
                } else {
                    val a2 :AnnotatedString = nameState.value.annotatedString
                    MaterialTheme.c(composer2)
                    val typographyValue = composer2.m(LocalExtraTypography)
                    val typography1 :WalkExtraTypography?
                    if (typographyValue is WalkExtraTypography) {
                        typography1 = typographyValue
                    } else {
                        typography1 = null
                    }
                    if (typography1 == null) {
                        // The theme must provide WalkExtraTypography; without it composition fails
                        // here.
                        throw IllegalStateException(j.c("No instance of ", WalkExtraTypography::class.simpleName, " provided. Check your ExtendedMaterialTheme declaration"))
                    }
                    val a3 :Color = composer2.m(ContentColorKt.a)
                    val style :TextStyle = TextStyle.a(typography1.displayLarge, a3.value, 0, null, null, 0, 3, 0, null, null, 0, 16744446)
                    val c :TextUnit = TextUnitKt.c(14)
                    // The style is recomputed from the current text and the box's constraints, so
                    // it follows every edit.
                    val autoSize :TextStyle = AutoSizeTextStyleKt.autoSizeTextStyle(a2, style, 2, scope.c(), c, false, composer2, 24960, 32)
                    val modifier9 :Modifier = FocusRequesterModifierKt.a(SizeKt.f(Modifier.Companion.d, 1.0f), requester)
                    composer2.N(1635964767)
                    var o: Any? = composer2.y()
                    val a = Composer.Companion.a
                    if (o == a) {
                        o = StateSetterLambda(focusedState, 27)
                        composer2.r(o)
                    }
                    composer2.H()
                    val modifier10 :Modifier = OnGloballyPositionedModifierKt.a(modifier9, o as (LayoutCoordinates) -> Unit)
                    val color :SolidColor = SolidColor(MaterialTheme.a(composer2).g())
                    val value :TextFieldValue = nameState.value
                    val options :KeyboardOptions = KeyboardOptions(2, null, 0, 7, 118)
                    composer2.N(1635988231)
                    val z = composer2.M(continueState)
                    var o2: Any? = composer2.y()
                    // The keyboard action is rebuilt whenever continueState changes, so the
                    // keyboard's action uses the same state as the button.
                    if (z || o2 == a) {
                        o2 = StateSetterLambda(continueState, 28)
                        composer2.r(o2)
                    }
                    composer2.H()
                    val actions :KeyboardActions = KeyboardActions((o2 as KeyboardActionScope.() -> Unit), null, 62)
                    composer2.N(1635972154)
                    val z2 = composer2.M(nameChangeState)
                    var o3: Any? = composer2.y()
                    // The change callback holds both nameChangeState and the local text state.
                    if (z2 || o3 === a) {
                        o3 = ReminderDialogCallback(nameChangeState, nameState, 4)
                        composer2.r(o3)
                    }
                    composer2.H()

                    BasicTextFieldKt.a(value, (o3 as (TextFieldValue) -> Unit), modifier10, false, false, autoSize, options, actions, false, 0, 0, null, null, null, color, null, composer2, 1572864, 0, 48920)
                }
                return Unit
            }
        }, impl), impl, 3078, 6)
        impl.N(1911902925)
        // The hint is shown only for a known name shorter than two characters
        val overlaps :Boolean
        // Only null is tested on the original argument s; the length comes from the edited text.
        // With s = "" and text "A", the hint is shown.
        if (s == null) {
            overlaps = false
        } else if (nameState.value.text.length < 2) {
            overlaps = true
        } else {
            overlaps = false
        }
        if (overlaps) {
            val modifierA :Modifier   = a1.b(d1, Alignment.Companion.n)
            val s3 :String   = StringResources_androidKt.c(impl, 2132019164)
            MaterialTheme.c(impl)
            val typographyValue   = impl.m(LocalExtraTypography)
            val typography12 :WalkExtraTypography?
            if (typographyValue is WalkExtraTypography) {
                typography12 = (typographyValue as WalkExtraTypography)
            } else {
                typography12 = null
            }
            if (typography12 == null) {
                throw IllegalStateException(j.c("No instance of ", WalkExtraTypography::class.simpleName, " provided. Check your ExtendedMaterialTheme declaration"))
            }
            TextKt.b(s3, modifierA, MaterialTheme.a(impl).b(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, typography12.subtitleMedium, impl, 0, 0, 65528)
        }
        impl.V(false)
        // This closes the inner column's node, so the button below belongs to the outer column.
        impl.V(true)
        val modifierN :Modifier   = PaddingKt.h(d1, f2, 0.0f, 2)
        val modifierF :Modifier   = PaddingKt.h(modifierN, 0.0f, 24f, 1)
        val modifierP :Modifier   = SizeKt.f(modifierF, 1.0f)
        val s4 :String   = StringResources_androidKt.c(impl, 2132017233)
        val z3 = true
        val enabled :Boolean
        // Enablement is derived from the edited text in nameState, so it updates on every
        // keystroke, not from s.
        if (!StringsKt.E(nameState.value.text)) {
            enabled = z3
        } else {
            enabled = false
        }
        impl.N(239105701)
        val z4 = impl.M(continueState)
        var o5   = impl.y()
        // The button's click is rebuilt with continueState, matching the keyboard action above.
        if (z4 || o5 == a) {
            o5 = DispatchFunction0(continueState, 23)
            impl.r(o5)
        }
        impl.V(false)
        WalkButton(s4, (o5 as () -> Unit), enabled, modifierP, null, null, null, null, impl, 3072)
        impl.V(true)
    }
    // The restart lambda re-invokes the content with the original s, callbacks, modifier and
    // flags.
    val impl1 :RecomposeScopeImpl? = impl.X()
    if (impl1 != null) {
        impl1.d = ScreenContentLambda2(s, onNameChange, onContinueClick, modifier, i, i1)
    }
}
