/*
 * Composes the workout completion screen in the same way as the free-walk screen, with three
 * additions: a screen state object, a coroutine scope kept in the composition, and a
 * LaunchFragmentTask passed to f_2.a that runs ExitTask in that scope. From the view model it
 * reads activity, summary, uiState and items streams, plus difficulty and selection holders.
 * Nothing is drawn until the activity and measurement units are non-null. The close callback given
 * to WorkoutCompleteScreen is ShareWorkoutAndTrack, which starts ExitTask in the kept scope and
 * then CloseTask in the view model.
 */
package tech.torravel.walkfit.ui.complete.workout;

import ac.g_2;

import ad.i0_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import d.f_2;

import fd.t_2;

import g0.p0_2;

import i0.c2_2;
import i0.e3_2;
import i0.h_2;
import i0.i_2;
import i0.n0_2;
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

import workoutcomplete.WorkoutCompleteBaseFragment;

import workoutui.WorkoutCompleteScreenKt;

public final class WorkoutCompleteComposeFragment extends WorkoutCompleteBaseFragment {
    @Override
    public final void Content(final h_2 composer, final int changed) {
        i_2 composerImpl = composer.q(-1276414916);
        // Composes unless nothing changed and the composer allows skipping
        if ((((changed & 14) == 0 ? (composerImpl.H(this) ? 4 : 2) | changed : changed) & 11) != 2 || !composerImpl.v()) {
            // Looks up the view model from the current ViewModelStoreOwner
            composerImpl.e(1729797275);
            ViewModelStoreOwner owner = m4.a_2.a(composerImpl);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            l4.a_2 creationExtras;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = l4.a_2.a_3.b;
            }
            // The view model is resolved with the same owner and extras logic as the free-walk
            // fragment.
            ViewModel viewModel = t_2.v(WorkoutCompleteViewModel.class, owner, null, creationExtras, composerImpl, 0);
            composerImpl.T(false);
            final WorkoutCompleteViewModel workoutCompleteViewModel = (WorkoutCompleteViewModel) viewModel;
            // The screen state is shared by LaunchFragmentTask and ShareWorkoutAndTrack, so both
            // give ExitTask the same object.
            px.a_2 screenState = p0_2.h(composerImpl);
            final q4.j_2 navController = g10.t_2.h(composerImpl);
            y_2 unit = y_2.a;
            w0_2.a(unit, new WorkoutDisposableEffect(workoutCompleteViewModel), composerImpl);
            // Remembers a coroutine scope bound to this composition
            composerImpl.e(773894976);
            composerImpl.e(-492369756);
            Object remembered = composerImpl.d0();
            // Only when the slot read returns the empty marker h_2.a_2.a is a new n0_2 created
            // around a fresh scope and written back. On later passes the earlier n0_2 is reused,
            // so coroutineScope stays the same object.
            if (remembered == h_2.a_2.a) {
                fd.h_2 compositionScope = w0_2.h(g_2.a, composerImpl);
                n0_2 scopeCanceller = new n0_2(compositionScope);
                composerImpl.K0(scopeCanceller);
                remembered = scopeCanceller;
            }
            composerImpl.T(false);
            i0_2 coroutineScope = ((n0_2) remembered).a;
            composerImpl.T(false);
            // This task starts the same ExitTask as the close callback passed to the screen, but
            // unlike that callback it does not launch CloseTask.
            f_2.a(false, new LaunchFragmentTask(navController, coroutineScope, this, workoutCompleteViewModel, screenState), composerImpl, 0, 1);
            e3_2 activityState = lp.a_2.r(workoutCompleteViewModel.activity, composerImpl);
            e3_2 summaryState = lp.a_2.r(workoutCompleteViewModel.summary, composerImpl);
            e3_2 uiState = lp.a_2.r(workoutCompleteViewModel.uiState, composerImpl);
            e3_2 itemsState = lp.a_2.r(workoutCompleteViewModel.items, composerImpl);
            WalkActivity activity = (WalkActivity) activityState.getValue();
            // No activity yet. The restart stored below passes changed | 1, so the next pass
            // cannot take the skip branch.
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
                            WorkoutCompleteComposeFragment.this.Content((h_2) restartComposer, changed | 1);
                            return y_2.a;
                        }
                    }
                    missingActivityScope.d = new RestartWithoutActivity();
                    return;
                }
                return;
            }
            MeasurementUnits measurementUnits = (MeasurementUnits) summaryState.getValue();
            // This is the same wait for a null summary. ShareWorkoutToActivity and the screen need
            // both values non-null.
            if (measurementUnits == null) {
                c2_2 missingSummaryScope = composerImpl.W();
                if (missingSummaryScope != null) {
                    final class RestartWithoutSummary extends jc.l_2 implements p_2 {
                        RestartWithoutSummary() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object restartComposer, Object restartChanged) {
                            WorkoutCompleteComposeFragment.this.Content((h_2) restartComposer, changed | 1);
                            return y_2.a;
                        }
                    }
                    missingSummaryScope.d = new RestartWithoutSummary();
                    return;
                }
                return;
            }
            kotlinx.coroutines.a_2.f(unit, new ShareWorkoutToActivity(workoutCompleteViewModel, activity), composerImpl);
            c_2 uiStateValue = (c_2) uiState.getValue();
            r1_2 difficulty = workoutCompleteViewModel.difficulty;
            // The selection holder is passed itself, like difficulty, so the screen and the view
            // model share it.
            r1_2 selection = workoutCompleteViewModel.selection;
            // The cast to List is unchecked; a non-List items value would throw ClassCastException
            // when it is used as one.
            ItemsState itemsListState = ItemsStateKt.rememberItemsState((List) itemsState.getValue(), composerImpl);
            WorkoutCompleteScreenKt.WorkoutCompleteScreen(new ShareWorkoutAndTrack(navController, coroutineScope, this, workoutCompleteViewModel, screenState), new ShareClickTracker(workoutCompleteViewModel), new ShareCompleteTracker(workoutCompleteViewModel), activity, measurementUnits, uiStateValue, difficulty, selection, itemsListState, null, composerImpl, 0, 512);
        } else {
            composerImpl.y();
        }
        // This point is reached after a full pass or a skipped pass, but not after an early
        // return. The stored Restart re-invokes Content with changed | 1.
        c2_2 endScope = composerImpl.W();
        if (endScope != null) {
            final class Restart extends jc.l_2 implements p_2 {
                Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object restartComposer, Object restartChanged) {
                    WorkoutCompleteComposeFragment.this.Content((h_2) restartComposer, changed | 1);
                    return y_2.a;
                }
            }
            endScope.d = new Restart();
        }
    }
}
