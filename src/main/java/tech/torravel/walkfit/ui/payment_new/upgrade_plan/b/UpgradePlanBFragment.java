/*
 * Builds the upgrade plan B screen. It gets TestaniaViewModel and MainViewModel by passing a
 * ComponentActivity, derived from the context, to t_2.v. It combines the Testania main and
 * fallback screen flows, picks a flow holding an UpgradePlanBScreenType screen, and builds a
 * PlanState and an UpgradePlanScreenModel from that screen. The model's first and selected items,
 * a ScreenAction and a BackAction go to UpgradePlanBScreen.show. Nothing is shown when no flow,
 * first item or selected item is available. A RecomposeBlock stored on the scope lets content run
 * again.
 */
package tech.torravel.walkfit.ui.payment_new.upgrade_plan.b;

import tech.torravel.fitapps_analytics.AnalyticsManager;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dd.g_2;
import dd.r0_2;
import dd.x0_2;

import fd.t_2;

import flow.FlowScreen;
import flow.ScreenFlow;

import i0.c2_2;
import i0.e3_2;
import i0.f3_2;
import i0.h_2;
import i0.i_2;

import ic.p_2;

import java.util.Iterator;

import jc.b0_2;
import jc.l_2;

import planstate.PlanState;

import planstates.PlanStates;

import screens.UpgradePlanBScreenType;

import tech.torravel.walkfit.ui.main.MainViewModel;
import tech.torravel.walkfit.ui.testania.TestaniaViewModel;
import tech.torravel.walkfit.utils.compose.UiItem;

import upgradeplan.FlowCombiner;
import upgradeplan.UpgradePlanScreenModel;

import upgradeplanb.UpgradePlanBBaseFragment;
import upgradeplanb.UpgradePlanBScreen;

import utils.DimensionUtils;

import wb.y_2;

import xb.v_2;

public final class UpgradePlanBFragment extends UpgradePlanBBaseFragment {

    @Override
    public final void content(h_2 composer, int changed) {
        i_2 current = composer.q(968052129);
        // Rendering is skipped through y() only when bit 0 of changed is clear and v() returns
        // true. The call from RecomposeBlock sets bit 0, so it always renders.
        if ((changed & 1) == 0 && current.v()) {
            current.y();
        } else {
            // The label lets the three early exits jump past UpgradePlanBScreen.show while still
            // reaching the RecomposeBlock registration after the block.
            render:
            {
                current.e(479612588);
                current.e(-2061475111);
                current.e(-904978551);
                f3_2 localContext = androidx.compose.ui.platform.f0_2.b_5;
                Context context = (Context) current.l(localContext);
                current.e(-492369756);
                Object rememberedActivity = current.d0();
                h_2.a_2.a empty = h_2.a_2.a;
                // When d0 returns the h_2.a_2.a marker, the context is converted to a
                // ComponentActivity and passed to K0. Otherwise the value from d0 is used as it
                // is. The cast throws ClassCastException if that value is not a ComponentActivity.
                if (rememberedActivity == empty) {
                    rememberedActivity = (ComponentActivity) kotlinx.coroutines.a_2.n(context);
                    current.K0(rememberedActivity);
                }
                current.T(false);
                ComponentActivity activity = (ComponentActivity) rememberedActivity;
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                jc.k_2.g(defaultViewModelProviderFactory, "activity.defaultViewModelProviderFactory");
                ViewModel testaniaModel = t_2.v(TestaniaViewModel.class, activity, defaultViewModelProviderFactory, null, current, 16);
                current.T(false);
                current.T(false);
                TestaniaViewModel testaniaViewModel = (TestaniaViewModel) testaniaModel;
                q4.j_2 navController = g10.t_2.h(current);
                // The activity lookup is repeated with its own e, d0 and K0 calls for
                // MainViewModel, separate from the sequence used for TestaniaViewModel.
                current.e(-2061475111);
                current.e(-904978551);
                Context mainContext = (Context) current.l(localContext);
                current.e(-492369756);
                Object rememberedMainActivity = current.d0();
                if (rememberedMainActivity == empty) {
                    rememberedMainActivity = (ComponentActivity) kotlinx.coroutines.a_2.n(mainContext);
                    current.K0(rememberedMainActivity);
                }
                current.T(false);
                ComponentActivity mainActivity = (ComponentActivity) rememberedMainActivity;
                ViewModelProvider.Factory mainViewModelProviderFactory = mainActivity.getDefaultViewModelProviderFactory();
                jc.k_2.g(mainViewModelProviderFactory, "activity.defaultViewModelProviderFactory");
                ViewModel mainModel = t_2.v(MainViewModel.class, mainActivity, mainViewModelProviderFactory, null, current, 16);
                current.T(false);
                current.T(false);
                // analyticsManager is an x0_2, not an AnalyticsManager. Its value is read through
                // analyticsState further down and only cast there.
                x0_2 analyticsFlow = ((MainViewModel) mainModel).analyticsManager;
                UpgradePlanScreenModel screenModel = null;
                e3_2 analyticsState = lp.a_2.r(analyticsFlow, current);
                current.e(1309267309);
                current.e(-492369756);
                Object rememberedFlows = current.d0();
                // prepareFlow and prepareFallbackFlow run only on this branch, before their flows
                // are read and joined into one r0_2 with a FlowCombiner. Later passes that get a
                // non-marker value from d0 skip both calls.
                if (rememberedFlows == empty) {
                    testaniaViewModel.prepareFlow();
                    testaniaViewModel.prepareFallbackFlow();
                    x0_2 flow = testaniaViewModel.flow;
                    x0_2 fallbackFlow = testaniaViewModel.fallbackFlow;
                    FlowCombiner combiner = new FlowCombiner(true, null);
                    r0_2 combined = new r0_2(flow, fallbackFlow, combiner);
                    current.K0(combined);
                    rememberedFlows = combined;
                }
                current.T(false);
                g_2 screenFlows = (g_2) rememberedFlows;
                // Start from the main flow if it holds the upgrade screen, otherwise from the fallback flow
                ScreenFlow initial = (ScreenFlow) testaniaViewModel.flow.getValue();
                if (initial != null) {
                    boolean hasScreen = false;
                    Iterator<FlowScreen> iterator = initial.screens.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().type instanceof UpgradePlanBScreenType) {
                            hasScreen = true;
                            break;
                        }
                    }
                    if (!hasScreen) {
                        initial = null;
                    }
                }
                // Example: if flow's value is null, or lists no UpgradePlanBScreenType screen,
                // initial is null at this point and the fallback value is checked the same way. If
                // neither qualifies, null is the starting value passed to lp.a_2.q.
                if (initial == null) {
                    initial = (ScreenFlow) testaniaViewModel.fallbackFlow.getValue();
                    if (initial != null) {
                        boolean hasScreen = false;
                        Iterator<FlowScreen> iterator = initial.screens.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().type instanceof UpgradePlanBScreenType) {
                                hasScreen = true;
                                break;
                            }
                        }
                        if (!hasScreen) {
                            initial = null;
                        }
                    }
                }
                e3_2 flowState = lp.a_2.q(screenFlows, initial, null, current, 8, 2);
                current.T(false);
                ScreenFlow screenFlow = (ScreenFlow) flowState.getValue();
                if (screenFlow != null) {
                    AnalyticsManager analyticsManager = (AnalyticsManager) analyticsState.getValue();
                    // A null AnalyticsManager counts as not enabled.
                    boolean enabled = analyticsManager != null && analyticsManager.isEnabled();
                    current.e(7431183);
                    current.e(1157296644);
                    boolean flowChanged = current.H(screenFlow);
                    Object screen = current.d0();
                    // The screen is looked up again whenever H reports screenFlow as changed. A
                    // later value from the combined flows can differ from the starting flow
                    // checked above, so a flow without an UpgradePlanBScreenType screen still
                    // reaches the IllegalStateException.
                    if (flowChanged || screen == h_2.a_2.a) {
                        Object found = null;
                        Iterator<FlowScreen> iterator = screenFlow.screens.iterator();
                        while (iterator.hasNext()) {
                            FlowScreen next = iterator.next();
                            if (next.type instanceof UpgradePlanBScreenType) {
                                found = next;
                                break;
                            }
                        }
                        screen = (FlowScreen) found;
                        if (screen == null) {
                            throw new IllegalStateException(("Can't find " + b0_2.a(UpgradePlanBScreenType.class) + " screen in flow")
                                    .toString());
                        }
                        current.K0(screen);
                    }
                    current.T(false);
                    PlanState state = PlanStates.remember(screenFlow, (FlowScreen) screen, enabled, null, current, 0);
                    current.T(false);
                    current.e(511388516);
                    // The bitwise | runs both H calls on every pass, whereas || would skip the
                    // navController check whenever state is reported changed. A new
                    // UpgradePlanScreenModel is built if either one reports a change.
                    boolean modelChanged = current.H(state) | current.H(navController);
                    Object rememberedModel = current.d0();
                    if (modelChanged || rememberedModel == h_2.a_2.a) {
                        rememberedModel = new UpgradePlanScreenModel(navController, state);
                        current.K0(rememberedModel);
                    }
                    current.T(false);
                    screenModel = (UpgradePlanScreenModel) rememberedModel;
                }
                // This T(false) pairs with the e call that opens the block. It runs before the
                // early exits, so the e and T calls stay balanced on every path, whether or not
                // screenFlow was null.
                current.T(false);
                if (screenModel == null) {
                    break render;
                }
                // When v_2.i0 gives null for index 0 of the model's items, nothing is shown.
                UiItem firstItem = (UiItem) v_2.i0(0, screenModel.state.getItems());
                if (firstItem == null) {
                    break render;
                }
                current.e(248502201);
                UiItem selectedItem = screenModel.state.rememberSelected(current);
                current.T(false);
                // A null selection also ends rendering before any action is built.
                if (selectedItem == null) {
                    break render;
                }
                OnBackPressedDispatcher dispatcher = DimensionUtils.backDispatcher(current);
                boolean active = screenModel.state.isActive();
                current.e(511388516);
                // ScreenAction is rebuilt when screenModel or firstItem is reported changed. It
                // always passes firstItem's data to onPlanSelected, whichever item is currently
                // selected.
                boolean itemChanged = current.H(screenModel) | current.H(firstItem);
                Object rememberedAction = current.d0();
                if (itemChanged || rememberedAction == h_2.a_2.a) {
                    rememberedAction = new ScreenAction(screenModel, firstItem);
                    current.K0(rememberedAction);
                }
                current.T(false);
                // Unlike ScreenAction, BackAction is created anew on every pass that reaches this
                // call.
                UpgradePlanBScreen.show(active, selectedItem, firstItem, (ic.a_2) rememberedAction, new BackAction(screenModel, dispatcher), null, current, 0, 32);
            }
        }
        c2_2 scope = current.W();
        if (scope != null) {
            class RecomposeBlock extends l_2 implements p_2 {
                public RecomposeBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composer2, Object changedValue) {
                    h_2 nextComposer = (h_2) composer2;
                    ((Number) changedValue).intValue();
                    // changed | 1 sets bit 0, so the check at the top of content falls through to
                    // rendering on this call.
                    UpgradePlanBFragment.this.content(nextComposer, changed | 1);
                    return y_2.a;
                }
            }

            // RecomposeBlock is stored only when W returns a scope. Its second argument is
            // converted to an int and then ignored.
            scope.d = new RecomposeBlock();
        }
    }
}
