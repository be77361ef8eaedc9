/*
 * Hosts the promo unlock screen as a fragment whose UI is built in Compose. Content reads the
 * unlock trigger from the fragment's params and gets two view models with the activity as owner,
 * TestaniaViewModel and MainViewModel. It gets a PromoUnlockViewModel from the local owner. It
 * then picks a screen flow that holds a PromoUnlockScreen step, and from that flow builds the
 * PromoUnlockModelImpl that PromoUnlockContent renders. Until such a flow exists, Content returns
 * early without building content. The animationFinished field is shared with PromoUnlockContent:
 * onCreateAnimation sets it and the view reads it.
 */
package tech.torravel.walkfit.ui.payment_new.promo_unlock.c1;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import tech.torravel.walkfit.models.user.User;
import account.UserInfo;

import b5.e_2;

import dd.g_2;
import dd.r0_2;
import dd.x0_2;

import fd.t_2;

import i0.c2_2;
import i0.e3_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.f3_2;
import i0.h_2$a_2$a;
import i0.i_2;
import i0.r1_2;

import ic.p_2;

import java.util.Iterator;

import jc.b0_2;

import tech.torravel.walkfit.models.testania.testania_screen.payment.promo_unlock.PromoUnlockParams;
import promoflow.PromoUnlockScreen;

import promomodel.PaywallFlowsCombiner;
import promomodel.PromoUnlockModelImpl;
import promomodel.ScreenShownEffect;

import promostate.PromoUnlockState;

import promoui.PromoUnlockStateKt;

import tech.torravel.walkfit.ui.payment.freemium.promo_unlock.c1.Hilt_PromoUnlockC1Fragment;

import screenflow.FlowStep;
import screenflow.ScreenFlow;

import tech.torravel.walkfit.ui.main.MainViewModel;
import tech.torravel.walkfit.ui.payment.freemium.promo_unlock.PromoUnlockViewModel;
import tech.torravel.walkfit.ui.testania.TestaniaViewModel;

import unlock.PromoUnlock;

import wb.h_2;
import wb.n_2;
import wb.y_2;

public final class PromoUnlockC1Fragment extends Hilt_PromoUnlockC1Fragment {
    /**
     * Wraps the ParamsArgumentProvider built in the constructor. Content reads it through getValue
     * to get the unlock trigger.
     */
    public final n_2 params;
    /**
     * Starts as FALSE, and only onAnimationEnd below sets it to TRUE. PromoUnlockContent passes
     * its current value to PromoUnlockView.
     */
    public final r1_2 animationFinished;

    public PromoUnlockC1Fragment() {
        n_2 lazy = h_2.b(new ParamsArgumentProvider(this));
        this.params = lazy;
        this.animationFinished = lp.a_2.I(Boolean.FALSE);
    }

    /**
     * The listener is attached only to entering transitions that name an animation resource. On
     * exit, or when nextAnim is 0, null is returned and animationFinished stays FALSE.
     */
    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && nextAnim != 0) {
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(requireContext(), nextAnim);
            animationLoadAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    // Marks the enter animation as done; this is the only write to
                    // animationFinished.
                    PromoUnlockC1Fragment.this.animationFinished.setValue(Boolean.TRUE);
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation) {
                }
            });
            return animationLoadAnimation;
        }
        return null;
    }

    /**
     * Resolves its inputs in a fixed order: trigger, TestaniaViewModel, PromoUnlockViewModel and
     * its shown effect, the combined flow, the selected ScreenFlow, then the model. Values read
     * back with d0 are rebuilt only when that read returns the empty marker or a keyed input
     * reports a change through H. After a rebuild, K0 stores the new value.
     */
    @Override
    public final void Content(i0.h_2 composer, int changed) {
        i_2 composerImpl = composer.q(2023336365);
        // When the masked change flags equal 2 and v() is true, the body is skipped via y(). The
        // restart scope at the end is still registered in that case.
        if ((((changed & 14) == 0 ? (composerImpl.H(this) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.v()) {
            composerImpl.y();
        } else {
            f0_2$b trace = f0_2.a_5;
            PromoUnlock.Trigger unlockTrigger = ((PromoUnlockParams) this.params.getValue()).unlockTrigger;
            jc.k_2.h(unlockTrigger, "unlockTrigger");
            // Every e(...) here opens a group that a later T(false) closes. The pairs nest and
            // balance on both the null-model and model branches, so any new early return must
            // close the groups still open.
            composerImpl.e(-1622398120);
            composerImpl.e(-2061475111);
            composerImpl.e(-904978551);
            Context context = (Context) composerImpl.l(androidx.compose.ui.platform.f0_2.b_5);
            composerImpl.e(-492369756);
            // The activity is derived from the context only when this slot is empty. The cast
            // throws ClassCastException if a_2.n does not return a ComponentActivity.
            Object activityValue = composerImpl.d0();
            h_2$a_2$a empty = i0.h_2.a_2.a;
            if (activityValue == empty) {
                activityValue = (ComponentActivity) kotlinx.coroutines.a_2.n(context);
                composerImpl.K0(activityValue);
            }
            composerImpl.T(false);
            ComponentActivity componentActivity = (ComponentActivity) activityValue;
            ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
            jc.k_2.g(defaultViewModelProviderFactory, "activity.defaultViewModelProviderFactory");
            // The activity is passed as owner, together with its default factory.
            // PromoUnlockViewModel below is instead requested from the local owner.
            ViewModel vm = t_2.v(TestaniaViewModel.class, componentActivity, defaultViewModelProviderFactory, null, composerImpl, 16);
            composerImpl.T(false);
            composerImpl.T(false);
            TestaniaViewModel testaniaViewModel = (TestaniaViewModel) vm;

            composerImpl.e(1729797275);
            ViewModelStoreOwner viewModelStoreOwner = m4.a_2.a(composerImpl);
            // Without a LocalViewModelStoreOwner there is no owner for PromoUnlockViewModel, so
            // composition stops here.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            l4.a_2 defaultViewModelCreationExtras;
            // Owners that offer default creation extras pass them on; any other owner gets
            // l4.a_2.a_3.b.
            if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras();
                jc.k_2.g(defaultViewModelCreationExtras, "{\n        viewModelStore\u2026ModelCreationExtras\n    }");
            } else {
                defaultViewModelCreationExtras = l4.a_2.a_3.b;
            }
            ViewModel vm2 = t_2.v(PromoUnlockViewModel.class, viewModelStoreOwner, null, defaultViewModelCreationExtras, composerImpl, 0);
            composerImpl.T(false);
            PromoUnlockViewModel viewModel = (PromoUnlockViewModel) vm2;

            y_2 key1 = y_2.a;
            composerImpl.e(1157296644);
            boolean viewModelChanged = composerImpl.H(viewModel);
            Object shownEffect = composerImpl.d0();
            // A new ScreenShownEffect is built only for a different PromoUnlockViewModel. It is
            // then handed to a_2.f, keyed on the constant y_2.a.
            if (viewModelChanged || shownEffect == empty) {
                shownEffect = new ScreenShownEffect(viewModel);
                composerImpl.K0(shownEffect);
            }
            composerImpl.T(false);
            kotlinx.coroutines.a_2.f(key1, (ic.a_2) shownEffect, composerImpl);

            composerImpl.e(1309267309);
            composerImpl.e(-492369756);
            Object combined = composerImpl.d0();
            // loadPrimaryFlow and loadSecondaryFlow run only on the pass where this slot is empty,
            // and the r0_2 built from both flows is kept for later passes. Moving the load calls
            // out of this block would repeat them on every recomposition.
            if (combined == empty) {
                testaniaViewModel.loadPrimaryFlow();
                testaniaViewModel.loadSecondaryFlow();
                x0_2 primaryFlow = testaniaViewModel.primaryFlow;
                x0_2 secondaryFlow = testaniaViewModel.secondaryFlow;
                PaywallFlowsCombiner combiner = new PaywallFlowsCombiner(true, null);
                r0_2 combinedFlow = new r0_2(primaryFlow, secondaryFlow, combiner);
                composerImpl.K0(combinedFlow);
                combined = combinedFlow;
            }
            composerImpl.T(false);
            g_2 combinedFlowTestania = (g_2) combined;

            // Initial value: the first flow that contains a promo unlock screen, if any
            ScreenFlow paywallFlow = (ScreenFlow) testaniaViewModel.primaryFlow.getValue();
            // Example: the primary has steps [A, B] with no PromoUnlockScreen, and the secondary
            // has [C, a PromoUnlockScreen step]. The primary is set to null here and the secondary
            // is picked below. If neither flow has such a step, paywallFlow ends null.
            if (paywallFlow != null) {
                Object next = null;
                Iterator<FlowStep> it = paywallFlow.steps.iterator();
                while (it.hasNext()) {
                    Object candidate = it.next();
                    if (((FlowStep) candidate).screen instanceof PromoUnlockScreen) {
                        next = candidate;
                        break;
                    }
                }
                if (next == null) {
                    paywallFlow = null;
                }
            }

            // Reached both when the primary value is null and when it lacks a promo step; the
            // secondary gets the same check.
            if (paywallFlow == null) {
                paywallFlow = (ScreenFlow) testaniaViewModel.secondaryFlow.getValue();
                if (paywallFlow != null) {
                    Object next2 = null;
                    Iterator<FlowStep> it2 = paywallFlow.steps.iterator();
                    while (it2.hasNext()) {
                        Object candidate = it2.next();
                        if (((FlowStep) candidate).screen instanceof PromoUnlockScreen) {
                            next2 = candidate;
                            break;
                        }
                    }
                    if (next2 == null) {
                        paywallFlow = null;
                    }
                }
            }

            // paywallFlow is passed alongside the combined flow, and the current value of the
            // resulting state becomes screenFlow.
            e3_2 state = lp.a_2.q(combinedFlowTestania, paywallFlow, null, composerImpl, 8, 2);
            composerImpl.T(false);
            ScreenFlow screenFlow = (ScreenFlow) state.getValue();
            PromoUnlockModelImpl model;
            // A null flow leaves model null, which makes Content return early below.
            if (screenFlow == null) {
                model = null;
            } else {
                composerImpl.e(-896925676);
                composerImpl.e(-2061475111);
                composerImpl.e(-904978551);
                f3_2 localContext = androidx.compose.ui.platform.f0_2.b_5;
                Context activityContext = (Context) composerImpl.l(localContext);
                composerImpl.e(-492369756);
                Object mainActivityValue = composerImpl.d0();
                h_2$a_2$a emptyValue = i0.h_2.a_2.a;
                // Repeats the one-time activity lookup inside this branch's own group, so
                // MainViewModel is also requested against the activity.
                if (mainActivityValue == emptyValue) {
                    mainActivityValue = (ComponentActivity) kotlinx.coroutines.a_2.n(activityContext);
                    composerImpl.K0(mainActivityValue);
                }
                composerImpl.T(false);
                ComponentActivity mainActivity = (ComponentActivity) mainActivityValue;
                ViewModelProvider.Factory mainViewModelProviderFactory = mainActivity.getDefaultViewModelProviderFactory();
                jc.k_2.g(mainViewModelProviderFactory, "activity.defaultViewModelProviderFactory");
                ViewModel vm3 = t_2.v(MainViewModel.class, mainActivity, mainViewModelProviderFactory, null, composerImpl, 16);
                composerImpl.T(false);
                composerImpl.T(false);
                MainViewModel mainViewModel = (MainViewModel) vm3;
                e3_2 newInstant = lp.a_2.r(mainViewModel.user, composerImpl);
                Context context3 = (Context) composerImpl.l(localContext);
                q4.j_2 navController = g10.t_2.h(composerImpl);
                UserInfo user = (User) newInstant.getValue();
                // A user that is still null counts as not premium.
                boolean isPremium = user != null && user.isPremium();
                composerImpl.e(7431183);
                composerImpl.e(1157296644);
                boolean flowChanged = composerImpl.H(screenFlow);
                Object promoStep = composerImpl.d0();
                // Recomputed only when screenFlow changes. The do-while stops at the first step
                // whose screen is a PromoUnlockScreen. If the iterator runs out, next3 is null and
                // an IllegalStateException naming the screen class is thrown.
                if (flowChanged || promoStep == emptyValue) {
                    Iterator<FlowStep> it3 = screenFlow.steps.iterator();
                    Object next3;
                    do {
                        if (!it3.hasNext()) {
                            next3 = null;
                            break;
                        }
                        next3 = it3.next();
                    } while (!(((FlowStep) next3).screen instanceof PromoUnlockScreen));
                    promoStep = (FlowStep) next3;
                    if (promoStep == null) {
                        throw new IllegalStateException(("Can't find " + b0_2.a(PromoUnlockScreen.class) + " screen in flow").toString());
                    }
                    composerImpl.K0(promoStep);
                }
                composerImpl.T(false);
                // Built from the flow, the chosen step, the premium flag and the trigger from
                // params.
                PromoUnlockState screenState = PromoUnlockStateKt.rememberPromoUnlockState(screenFlow, (FlowStep) promoStep, isPremium, unlockTrigger, composerImpl, 0);
                composerImpl.T(false);
                composerImpl.e(1618982084);
                // The non-short-circuit | makes every H call run on each pass. A change in any one
                // of the three inputs rebuilds the PromoUnlockModelImpl.
                boolean modelChanged = composerImpl.H(mainViewModel) | composerImpl.H(navController) | composerImpl.H(screenState);
                Object modelValue = composerImpl.d0();
                if (modelChanged || modelValue == i0.h_2.a_2.a) {
                    modelValue = new PromoUnlockModelImpl(context3, mainViewModel, navController, screenState);
                    composerImpl.K0(modelValue);
                }
                composerImpl.T(false);
                model = (PromoUnlockModelImpl) modelValue;
                composerImpl.T(false);
            }
            f0_2$b traceEnd = f0_2.a_5;
            composerImpl.T(false);

            // This return skips the restart registration at the end of the method. This path
            // therefore attaches its own EmptyRecompose, which calls Content again with changed |
            // 1.
            if (model == null) {
                c2_2 emptyScope = composerImpl.W();
                if (emptyScope != null) {
                    final class EmptyRecompose extends jc.l_2 implements p_2 {
                        public EmptyRecompose() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object composerArg, Object changedArg) {
                            i0.h_2 restartComposer = (i0.h_2) composerArg;
                            ((Number) changedArg).intValue();
                            PromoUnlockC1Fragment.this.Content(restartComposer, changed | 1);
                            return y_2.a;
                        }
                    }
                    emptyScope.d = new EmptyRecompose();
                }
                return;
            }
            // PromoUnlockContent receives the model and this fragment, and reads animationFinished
            // from the fragment.
            t00.k_2.a(e_2.x(composerImpl, -1480042854, new PromoUnlockContent(model, this)), composerImpl, 6);
        }
        // Reached on the skipped path and after content is built. The attached Recompose re-enters
        // Content on this fragment with changed | 1.
        c2_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            final class Recompose extends jc.l_2 implements p_2 {
                public Recompose() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    i0.h_2 restartComposer = (i0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    PromoUnlockC1Fragment.this.Content(restartComposer, changed | 1);
                    return y_2.a;
                }
            }
            restartScope.d = new Recompose();
        }
    }
}
