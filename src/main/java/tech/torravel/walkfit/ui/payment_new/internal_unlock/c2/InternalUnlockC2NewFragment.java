/*
 * Draws the internal unlock paywall as Compose content. It reads its trigger from the fragment's
 * "params" argument and takes TestaniaViewModel and MainViewModel from the hosting activity's
 * provider with its default factory, so both are shared with other screens of that activity. It
 * picks a screen flow containing an InternalUnlockScreen step, preferring the current flow over
 * the fallback flow. It passes that flow as the seed, together with the combination of both flows,
 * to lp.a_2.q and reads the resulting state. From that flow, the user's premium status and the
 * trigger it builds an InternalUnlockModel and renders ScreenContent inside AppTheme; when no flow
 * is available it draws nothing.
 */
package tech.torravel.walkfit.ui.payment_new.internal_unlock.c2;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.f_2;

import dd.r0_2;
import dd.x0_2;

import fd.t_2;

import flow.FlowStep;
import flow.ScreenFlow;

import fragments.BaseInternalUnlockFragment;

import i0.c2_2;
import i0.e3_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.f3_2;
import i0.h_2$a_2$a;
import i0.i_2;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavControllers;

import tech.torravel.walkfit.models.testania.testania_screen.payment.internal_unlock.InternalUnlockParams;
import params.InternalUnlockScreen;

import paymentstate.UnlockConfig;

import tech.torravel.walkfit.ui.main.MainViewModel;
import tech.torravel.walkfit.ui.testania.TestaniaViewModel;

import theme.AppTheme;

import trigger.Unlock;

import unlock.FlowPairTransform;
import unlock.InternalUnlockModel;

import unlockconfig.UnlockConfigs;

import user.Profile;
import tech.torravel.walkfit.models.user.User;

public final class InternalUnlockC2NewFragment extends BaseInternalUnlockFragment {

    /**
     * Parsed once, on first access, by ParamsArgument; a missing or mistyped argument throws
     * IllegalArgumentException at that point.
     */
    public final Lazy params$delegate = LazyKt.lazy(new ParamsArgument(this));

    @Override
    public void Content(i0.h_2 $composer, int $changed) {
        i_2 composer = $composer.q(-1603530716);
        // With $changed = 0 the value becomes 4 when composer.H(this) is true (4 & 0xb = 0, so the
        // body runs) or 2 when it is false (2 & 0xb = 2, so composer.v() decides whether the body
        // is skipped via composer.y()).
        if (((($changed & 0xe) == 0 ? (composer.H(this) ? 4 : 2) | $changed : $changed) & 0xb) == 2 && composer.v()) {
            composer.y();
        } else {
            f0_2$b startMarker = f0_2.a_5;
            Unlock.Trigger unlockTrigger = ((InternalUnlockParams) this.params$delegate.getValue()).unlockTrigger;
            // A null trigger throws here before any view model is looked up.
            Intrinsics.checkNotNullParameter(unlockTrigger, "unlockTrigger");
            composer.e(741107612);
            composer.e(-2061475111);
            composer.e(-904978551);
            Context context = (Context) composer.l(androidx.compose.ui.platform.f0_2.b_5);
            composer.e(-492369756);
            Object activityValue = composer.d0();
            h_2$a_2$a empty = i0.h_2.a_2.a;
            // The activity is resolved from the context only while the slot holds the empty
            // sentinel; later passes reuse the stored activity.
            if (activityValue == empty) {
                activityValue = (ComponentActivity) kotlinx.coroutines.a_2.n(context);
                composer.K0(activityValue);
            }
            composer.T(false);
            ComponentActivity activity = (ComponentActivity) activityValue;
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "activity.defaultViewModelProviderFactory");
            ViewModel viewModel = t_2.v(TestaniaViewModel.class, activity, factory, null, composer, 16);
            composer.T(false);
            composer.T(false);
            TestaniaViewModel model = (TestaniaViewModel) viewModel;
            // Both flows are loaded and combined only while the slot is empty; later passes reuse
            // the same r0_2 rather than reloading.
            Object combinedValue = f_2.b(composer, 1309267309, -492369756);
            if (combinedValue == empty) {
                model.loadFlow();
                model.loadFallbackFlow();
                x0_2 flow = model.flow;
                x0_2 fallbackFlow = model.fallbackFlow;
                FlowPairTransform transform = new FlowPairTransform(true, null);
                r0_2 combined = new r0_2(flow, fallbackFlow, transform);
                composer.K0(combined);
                combinedValue = combined;
            }
            composer.T(false);
            dd.g_2 combinedFlow = (dd.g_2) combinedValue;

            // Initial flow: the current one if it has the unlock screen, otherwise the fallback one if it has it
            ScreenFlow value = (ScreenFlow) model.flow.getValue();
            // Breaking out of this labeled block keeps value; falling through (null flow, or no
            // InternalUnlockScreen step) sets it to null.
            currentFlowCheck:
            {
                if (value != null) {
                    Iterator<FlowStep> iterator = value.steps.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().screen instanceof InternalUnlockScreen) {
                            break currentFlowCheck;
                        }
                    }
                }
                value = null;
            }
            fallbackFlowCheck:
            {
                // The fallback is checked only when the current flow was rejected; if neither flow
                // has the unlock screen the seed is null.
                if (value == null) {
                    value = (ScreenFlow) model.fallbackFlow.getValue();
                    if (value != null) {
                        Iterator<FlowStep> iterator = value.steps.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().screen instanceof InternalUnlockScreen) {
                                break fallbackFlowCheck;
                            }
                        }
                    }
                    value = null;
                }
            }
            e3_2 flowState = lp.a_2.q(combinedFlow, value, null, composer, 8, 2);
            composer.T(false);
            ScreenFlow currentFlow = (ScreenFlow) flowState.getValue();
            InternalUnlockModel screenModel;
            // A null flow yields no model, and the early return below then draws nothing.
            if (currentFlow == null) {
                screenModel = null;
            } else {
                composer.e(-896925676);
                composer.e(-2061475111);
                composer.e(-904978551);
                f3_2 localContext = androidx.compose.ui.platform.f0_2.b_5;
                Context context1 = (Context) composer.l(localContext);
                composer.e(-492369756);
                Object activityValue1 = composer.d0();
                h_2$a_2$a empty1 = i0.h_2.a_2.a;
                if (activityValue1 == empty1) {
                    activityValue1 = (ComponentActivity) kotlinx.coroutines.a_2.n(context1);
                    composer.K0(activityValue1);
                }
                composer.T(false);
                ComponentActivity activity1 = (ComponentActivity) activityValue1;
                ViewModelProvider.Factory factory1 = activity1.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory1, "activity.defaultViewModelProviderFactory");
                ViewModel viewModel1 = t_2.v(MainViewModel.class, activity1, factory1, null, composer, 16);
                composer.T(false);
                composer.T(false);
                MainViewModel mainViewModel = (MainViewModel) viewModel1;
                e3_2 userState = lp.a_2.r(mainViewModel.userFlow, composer);
                Context context2 = (Context) composer.l(localContext);
                q4.j_2 navController = NavControllers.current(composer);
                Profile profile = (User) userState.getValue();
                // A missing user counts as not premium.
                boolean isPremium = profile != null && profile.isPremium();
                composer.e(7431183);
                composer.e(1157296644);
                boolean flowChanged = composer.H(currentFlow);
                Object stepValue = composer.d0();
                // The step search reruns only when flowChanged is true or the slot is empty, so an
                // unchanged flow reuses the stored step.
                if (flowChanged || stepValue == empty1) {
                    Iterator<FlowStep> iterator = currentFlow.steps.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!(((FlowStep) candidate).screen instanceof InternalUnlockScreen));
                    stepValue = (FlowStep) candidate;
                    if (stepValue == null) {
                        // A flow that reaches this point without an InternalUnlockScreen step, for
                        // example a new value from the combined flow, throws
                        // IllegalStateException.
                        throw new IllegalStateException(("Can't find " + Reflection.getOrCreateKotlinClass(InternalUnlockScreen.class) + " screen in flow")
                                .toString());
                    }
                    composer.K0(stepValue);
                }
                composer.T(false);
                // The config depends on the flow, the located step, the premium flag and the
                // trigger from the params.
                UnlockConfig config = UnlockConfigs.rememberConfig(currentFlow, (FlowStep) stepValue, isPremium, unlockTrigger, composer, 0);
                composer.T(false);
                composer.e(1618982084);
                // The non-short-circuit | calls composer.H for all three inputs on every pass; the
                // model is rebuilt if any of them reports true or the slot is empty.
                boolean modelChanged = composer.H(mainViewModel) | composer.H(navController) | composer.H(config);
                Object modelValue = composer.d0();
                if (modelChanged || modelValue == i0.h_2.a_2.a) {
                    modelValue = new InternalUnlockModel(context2, mainViewModel, navController, config);
                    composer.K0(modelValue);
                }
                composer.T(false);
                screenModel = (InternalUnlockModel) modelValue;
                composer.T(false);
            }
            f0_2$b endMarker = f0_2.a_5;
            composer.T(false);
            // No model yet: a lambda that calls Content again with $changed | 1 is stored in the
            // scope from composer.W(), and nothing is rendered.
            if (screenModel == null) {
                c2_2 scope = composer.W();
                if (scope != null) {
                    final InternalUnlockC2NewFragment fragment = this;
                    scope.d = new Function2<i0.h_2, Integer, Unit>() {
                        @Override
                        public Unit invoke(i0.h_2 p0, Integer p1) {
                            fragment.Content(p0, $changed | 1);
                            return Unit.INSTANCE;
                        }
                    };
                }
                return;
            }
            // The model is wrapped in a ScreenContent lambda and passed as the themed content.
            AppTheme.provide(null, null, b5.e_2.x(composer, 1611124786, new ScreenContent(screenModel)), composer, 384, 3);
        }
        // The same re-invoking lambda is stored after both the rendered and the skipped paths.
        c2_2 scope = composer.W();
        if (scope != null) {
            final InternalUnlockC2NewFragment fragment = this;
            scope.d = new Function2<i0.h_2, Integer, Unit>() {
                @Override
                public Unit invoke(i0.h_2 p0, Integer p1) {
                    fragment.Content(p0, $changed | 1);
                    return Unit.INSTANCE;
                }
            };
        }
    }

}
