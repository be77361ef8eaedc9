/*
 * Dialog that renders a month-by-month calendar backed by HistoryCalendarViewModel. The
 * constructor sets up a view model scoped to the dialog itself, which onCancel uses to report a
 * close event. Content looks a view model up again through the composition's ViewModelStoreOwner
 * and reports a screen-load event for that instance. It then renders the months state, building
 * and remembering, for each month, a flow fed by a service call keyed on that month's date string.
 * Each month's flow is wrapped into page content together with the screen scope and a remembered
 * back-press handler.
 */
package tech.torravel.walkfit.ui.history.calendar;

import a0.DimensionUtils;

import a2.o_2;

import ad.t0_2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.w0_2;

import dd.g1_2;
import dd.k1_2;
import dd.y0_2;

import fd.t_2;

import g0.p0_2;

import i0.c2_2;
import i0.e3_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.n1_2;

import ic.p_2;
import ic.r;

import java.time.LocalDate;

import jc.b0_2;
import jc.k_2;
import jc.l_2;

import nt.c_2;
import nt.u_2;

import tech.torravel.walkfit.utils.compose.BackPressHandler;
import tech.torravel.walkfit.utils.compose.MonthItem;
import tech.torravel.walkfit.utils.compose.ScreenScope;
import tech.torravel.walkfit.utils.compose.ScreenScopeImpl;

import wb.g_2;
import wb.h_2;
import wb.i_2;
import wb.y_2;

import xb.x_2;

public final class HistoryCalendarDialog extends c_2 {
    /**
     * Lazy holder for the dialog-scoped view model, read through getValue as onCancel does.
     */
    public final w0_2 viewModel;

    public HistoryCalendarDialog() {
        ic.a_2 fragmentProducer = new ic.a_2() {
            @Override
            public final Object invoke() {
                return HistoryCalendarDialog.this;
            }
        };

        g_2 ownerLazy = h_2.a(i_2.NONE, new ic.a_2() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        });

        // The three producers give, in order, the owner's view model store, the creation extras
        // and the factory; all of them derive from ownerLazy, which resolves to this dialog.
        viewModel = x0_2.c(this, b0_2.a(HistoryCalendarViewModel.class), new ic.a_2() {
            @Override
            public final Object invoke() {
                return t.a_2.b(ownerLazy, "owner.viewModelStore");
            }
        }, new ic.a_2() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = x0_2.a(ownerLazy);

                boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
                l4.a_2 extras = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                if (hasDefaults) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }

                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }

                // When the owner offers no default extras, or offers null, the fallback
                // l4.a_2.a_3.b is returned instead.
                return extras == null ? l4.a_2.a_3.b : extras;
            }
        }, new ic.a_2() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = x0_2.a(ownerLazy);

                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // The assignment inside the condition fetches the owner's factory only when the
                // owner implements the interface; if there is none or it is null, the dialog's own
                // default factory is used.
                if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                }

                k_2.g(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        });
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        jc.k_2.h(dialog, "dialog");

        ((HistoryCalendarViewModel) viewModel.getValue()).navigator.e("training_calendar__close__click", null);
    }

    @Override
    public final void Content(i0.h_2 composer, int changed) {
        i0.i_2 restartComposer = composer.q(1191612106);
        f0_2$b composerCompanion = f0_2.a_5;

        // Each e(...) call opens a group that a later T(false) closes, or F() inside the month
        // lambda. Starts and ends must stay balanced when editing: for example, the two groups
        // opened before the back handler is built are closed by the two T(false) calls after it.
        restartComposer.e(1729797275);
        ViewModelStoreOwner viewModelStoreOwner = m4.a_2.a(restartComposer);
        // Without a ViewModelStoreOwner in the composition, Content fails with
        // IllegalStateException instead of creating a view model.
        if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }

        l4.a_2 defaultViewModelCreationExtras;
        // The same extras rule as the constructor's producer applies: owners with default extras
        // supply them, and any other owner gets l4.a_2.a_3.b.
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras();
            jc.k_2.g(defaultViewModelCreationExtras, "{\n        viewModelStore\u2026ModelCreationExtras\n    }");
        } else {
            defaultViewModelCreationExtras = l4.a_2.a_3.b;
        }

        ViewModel viewModelInstance = t_2.v(HistoryCalendarViewModel.class, viewModelStoreOwner, null, defaultViewModelCreationExtras, restartComposer, 0);
        restartComposer.T(false);

        HistoryCalendarViewModel model = (HistoryCalendarViewModel) viewModelInstance;

        ScreenScopeImpl screenScope = np.a_2.i(restartComposer);

        restartComposer.e(1292499412);
        OnBackPressedDispatcher dispatcher = DimensionUtils.E(restartComposer);
        restartComposer.e(1157296644);

        // The back handler is remembered: a new BackPressHandler is built and stored only when the
        // dispatcher changed or the cache still holds the marker i0.h_2.a_2.a. Otherwise the
        // cached handler is reused across recompositions.
        boolean invalid = restartComposer.H(dispatcher);
        Object callback = restartComposer.d0();
        if (invalid || callback == i0.h_2.a_2.a) {
            callback = new BackPressHandler(dispatcher);
            restartComposer.K0(callback);
        }
        restartComposer.T(false);
        BackPressHandler backHandler = (BackPressHandler) callback;
        restartComposer.T(false);

        y_2 unit = y_2.a;
        restartComposer.e(1157296644);
        // The load callback is remembered in the same way, keyed on the model, so it is rebuilt
        // only when a different view model instance arrives.
        boolean modelChanged = restartComposer.H(model);
        Object loadAction = restartComposer.d0();
        if (modelChanged || loadAction == i0.h_2.a_2.a) {
            loadAction = new ic.a_2() {
                @Override
                public final Object invoke() {
                    model.navigator.e("training_calendar__screen__load", null);
                    return y_2.a;
                }
            };
            restartComposer.K0(loadAction);
        }
        restartComposer.T(false);
        // The callback is handed over with the constant key y_2.a, so this key never changes
        // between recompositions.
        kotlinx.coroutines.a_2.f(unit, (ic.a_2) loadAction, restartComposer);

        e3_2 monthsState = lp.a_2.r(model.monthsState, restartComposer);

        Context context = (Context) restartComposer.l(androidx.compose.ui.platform.f0_2.b_5);
        q4.j_2 navController = g10.t_2.i(this, restartComposer);

        px.a_2 accessManager = p0_2.h(restartComposer);
        // Whether the HISTORY_CALENDAR feature is enabled is read as state from the access manager
        // and passed to the screen as a Boolean.
        e3_2 historyCalendarEnabled = accessManager.f(rr.a_2.HISTORY_CALENDAR, restartComposer);

        // When invoked, the navigate callback asks the access manager to handle the
        // HISTORY_CALENDAR case. It passes the context converted by kotlinx.coroutines.a_2.n and
        // cast to s_2, the nav controller, null and 24.
        e3_2 onNavigate = ei.e_2.q(o_2.j(restartComposer, new ic.a_2() {
            @Override
            public final Object invoke() {
                px.a_2.e(accessManager, (androidx.fragment.app.s_2) kotlinx.coroutines.a_2.n(context), navController, px.a_2.a_3.HISTORY_CALENDAR, null, 24);
                return y_2.a;
            }
        }), restartComposer, 0);

        // u_2.b receives the current months value and a lambda that, given a screen scope and a
        // MonthItem, returns the nt.d_2 page content for that month.
        u_2.b((nh.c_2) monthsState.getValue(), new r() {
            @Override
            public final Object invoke(Object scopeArg, Object monthArg, Object composerArg, Object flagsArg) {
                nt.b_2 screenScopeParam = (nt.b_2) scopeArg;
                MonthItem monthItem = (MonthItem) monthArg;
                i0.h_2 innerComposer = (i0.h_2) composerArg;
                ((Number) flagsArg).intValue();

                k_2.h(screenScopeParam, "$this$HistoryCalendarScreen");
                k_2.h(monthItem, "monthDate");
                innerComposer.e(1620693960);
                f0_2$b innerComposerCompanion = f0_2.a_5;

                HistoryCalendarViewModel calendarModel = model;
                innerComposer.e(1157296644);
                // The cache is keyed on monthItem, so switching to another MonthItem rebuilds the
                // flow and starts a new service call.
                boolean dateChanged = innerComposer.H(monthItem);
                Object cached = innerComposer.f();
                // The month's history flow is created once per month and remembered.
                if (dateChanged || cached == i0.h_2.a_2.a) {
                    LocalDate monthDate = monthItem.a;

                    calendarModel.getClass();
                    k_2.h(monthDate, "monthDate");
                    ko.b_2 dataSource = calendarModel.dataSource;
                    dataSource.getClass();
                    nn.a_2 service = dataSource.a;
                    // LocalDate.toString yields the ISO yyyy-MM-dd form, which becomes the
                    // argument of the service's k call.
                    String dateString = monthDate.toString();
                    k_2.g(dateString, "monthDate.toString()");
                    service.getClass();
                    y0_2 call = service.a().k(dateString);
                    // The call is wrapped in ko.a_2, passed through DimensionUtils.A with t0_2.b,
                    // and turned by U into a flow bound to the model's d.a_5 with the initial
                    // value x_2.a. This is the same pipeline shape the splits view model uses.
                    cached = DimensionUtils.U(DimensionUtils.A(new ko.a_2(call), t0_2.b), calendarModel.d.a_5, g1_2.a_2.a(), x_2.a);

                    innerComposer.B(cached);
                }
                innerComposer.F();
                k1_2 monthFlow = (k1_2) cached;

                // The month flow's current value is read as state and bundled with the screen
                // scope, the model and the back handler into the page content.
                n1_2 monthsStateValue = lp.a_2.r(monthFlow, innerComposer);

                ScreenScope pageScope = screenScope;
                HistoryCalendarViewModel contentModel = model;
                BackPressHandler handler = backHandler;
                nt.d_2 content = new nt.d_2(pageScope, contentModel, handler, monthsStateValue);
                // Closes the group opened by e(1620693960) before the content is returned; the
                // earlier F() closed the inner e(1157296644) group.
                innerComposer.F();
                return content;
            }
        }, null, (Boolean)historyCalendarEnabled.getValue(), (ic.a_2)onNavigate.getValue(), restartComposer, 0, 4);

        // W returns the scope of the group started by q, or null, in which case no restart lambda
        // is attached.
        c2_2 scope = restartComposer.W();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            final class Restart extends l_2 implements p_2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object flagsArg) {
                    i0.h_2 restartedComposer = (i0.h_2) composerArg;
                    ((Number) flagsArg).intValue();
                    // changed | 1 sets the lowest bit of the flags before the restart, so 0
                    // becomes 1 and 4 becomes 5, while a value that already has it stays the same.
                    HistoryCalendarDialog.this.Content(restartedComposer, changed | 1);
                    return y_2.a;
                }
            }
            scope.d = new Restart();
        }
    }
}
