/*
 * Composes the free-walk completion screen. It gets FreeWalkCompleteViewModel from the current
 * ViewModelStoreOwner, wraps the view model's activity, summary, uiState and items streams in
 * state holders, and passes their current values to FreeWalkCompleteScreen along with callback
 * objects. Each callback built here captures the same view-model instance. Nothing is drawn until
 * both the activity and the measurement units are non-null; until then the function returns early
 * after storing a restart that calls Content again.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import fd.t_2;

import freewalkcomplete.FreeWalkCompleteBaseFragment;

import freewalkui.FreeWalkCompleteScreenKt;

import i0.c2_2;
import i0.e3_2;
import i0.i_2;
import i0.r1_2;
import i0.w0_2;

import ic.p_2;

import items.ItemsState;
import items.ItemsStateKt;

import java.util.List;

import nh.c_2;

import units.MeasurementUnits;

import walks.WalkActivity;

import wb.y_2;

public final class FreeWalkCompleteFragment extends FreeWalkCompleteBaseFragment {
    @Override
    public final void Content(final i0.h_2 composer, final int changed) {
        i_2 composerImpl = composer.q(1034278913);
        // Composes unless nothing changed and the composer allows skipping
        if ((changed & 1) != 0 || !composerImpl.v()) {
            // Looks up the view model from the current ViewModelStoreOwner
            composerImpl.e(1729797275);
            // A missing owner is treated as a hard error, because the view model cannot be
            // resolved without one.
            ViewModelStoreOwner owner = m4.a_2.a(composerImpl);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            l4.a_2 creationExtras;
            // Owners that have a default factory supply their own creation extras; any other owner
            // falls back to a static default extras value.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = l4.a_2.a_3.b;
            }
            ViewModel viewModel = t_2.v(FreeWalkCompleteViewModel.class, owner, null, creationExtras, composerImpl, 0);
            composerImpl.T(false);
            final FreeWalkCompleteViewModel freeWalkCompleteViewModel = (FreeWalkCompleteViewModel) viewModel;
            final q4.j_2 navController = g10.t_2.h(composerImpl);
            y_2 unit = y_2.a;
            w0_2.a(unit, new FreeWalkDisposableEffect(freeWalkCompleteViewModel), composerImpl);
            // Each stream is read through a state holder, and each holder's getValue() is cast
            // below: activity to WalkActivity, summary to MeasurementUnits, uiState to c_2 and
            // items to List.
            e3_2 activityState = lp.a_2.r(freeWalkCompleteViewModel.activity, composerImpl);
            e3_2 summaryState = lp.a_2.r(freeWalkCompleteViewModel.summary, composerImpl);
            e3_2 uiState = lp.a_2.r(freeWalkCompleteViewModel.uiState, composerImpl);
            e3_2 itemsState = lp.a_2.r(freeWalkCompleteViewModel.items, composerImpl);
            WalkActivity activity = (WalkActivity) activityState.getValue();
            // No activity yet, so nothing is drawn. When a scope exists, the stored restart calls
            // Content with changed | 1. For example, changed = 0 becomes 1, so (changed & 1) != 0
            // holds and the skip check at the top cannot skip that pass.
            if (activity == null) {
                c2_2 missingActivityScope = composerImpl.W();
                if (missingActivityScope != null) {
                    // Re-runs this content when the group is recomposed
                    final class RestartWithoutActivity extends jc.l_2 implements p_2 {
                        RestartWithoutActivity() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object restartComposer, Object restartChanged) {
                            FreeWalkCompleteFragment.this.Content((i0.h_2) restartComposer, changed | 1);
                            return y_2.a;
                        }
                    }
                    missingActivityScope.d = new RestartWithoutActivity();
                    // The early return also bypasses the end-of-function restart, so the restart
                    // stored here is the only one for this pass.
                    return;
                }
                return;
            }
            MeasurementUnits measurementUnits = (MeasurementUnits) summaryState.getValue();
            // This is the same wait as above, for a null summary. Both values must be present
            // before ShareToActivity and the screen are built, so neither ever receives a null
            // activity or null units.
            if (measurementUnits == null) {
                c2_2 missingSummaryScope = composerImpl.W();
                if (missingSummaryScope != null) {
                    final class RestartWithoutSummary extends jc.l_2 implements p_2 {
                        RestartWithoutSummary() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object restartComposer, Object restartChanged) {
                            FreeWalkCompleteFragment.this.Content((i0.h_2) restartComposer, changed | 1);
                            return y_2.a;
                        }
                    }
                    missingSummaryScope.d = new RestartWithoutSummary();
                    return;
                }
                return;
            }
            // ShareToActivity is bound to the non-null activity read in this pass and is passed
            // with the constant unit value as its key.
            kotlinx.coroutines.a_2.f(unit, new ShareToActivity(freeWalkCompleteViewModel, activity), composerImpl);
            c_2 uiStateValue = (c_2) uiState.getValue();
            r1_2 difficulty = freeWalkCompleteViewModel.difficulty;
            // The cast to List is unchecked here; a non-List items value would throw
            // ClassCastException when it is used as one.
            ItemsState itemsListState = ItemsStateKt.rememberItemsState((List) itemsState.getValue(), composerImpl);
            // The difficulty holder is passed itself, not its current value. The view model's
            // getEventParams and onFinish read that same holder.
            FreeWalkCompleteScreenKt.FreeWalkCompleteScreen(new CloseShareAction(freeWalkCompleteViewModel, navController), new ShareClickTracker(freeWalkCompleteViewModel), new ShareCompleteTracker(freeWalkCompleteViewModel), activity, measurementUnits, uiStateValue, difficulty, itemsListState, null, composerImpl, 0, 256);
        } else {
            composerImpl.y();
        }
        // This point is reached after a full pass or a skipped pass, but never after an early
        // return. The Restart stored here re-invokes Content with changed | 1, which forces the
        // next pass to compose.
        c2_2 endScope = composerImpl.W();
        if (endScope != null) {
            final class Restart extends jc.l_2 implements p_2 {
                Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object restartComposer, Object restartChanged) {
                    FreeWalkCompleteFragment.this.Content((i0.h_2) restartComposer, changed | 1);
                    return y_2.a;
                }
            }
            endScope.d = new Restart();
        }
    }
}
