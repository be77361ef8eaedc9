/*
 * Renders the history activity summary screen from HistoryActivitySummaryViewModel. Content reads
 * five state values from the view model and draws nothing until achievements, dataState, the
 * activity details and the user preferences are all non-null; each missing value ends the pass
 * early. Once all four are present, it logs the screen load through LoadAnalyticsAction. It then
 * hands the values, the remembered workout items and a NavigateToActivityAction to SummaryScreen.
 * Every exit path stores a lambda in the scope returned by composer.W(), and that lambda calls
 * Content again with bit 0 of changed set.
 */
package tech.torravel.walkfit.ui.history.summary;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import g10.t_2;

import tech.torravel.walkfit.models.history.activities.HistoryActivity;

import tech.torravel.fitapps_compose_core.base.ComposeFragment;
import historysummary.SummaryScreenKt;

import i0.c2_2;
import i0.e3_2;
import i0.f0_2;
import i0.f0_2$b;
import i0.h_2;
import i0.i_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import preferences.UserPreferences;

import state.SectionState;

import workouts.WorkoutItemsKt;

public final class HistoryActivitySummaryFragment extends ComposeFragment {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void Content(h_2 parent, int changed) {
        i_2 composer = parent.q(-553091216);
        // When bit 0 of changed is clear and composer.v() is true, composer.y() is called and the
        // screen is not rebuilt. The recall lambdas always set bit 0, so a recall never takes this
        // branch.
        if ((changed & 1) == 0 && composer.v()) {
            composer.y();
        } else {
            f0_2$b marker = f0_2.a_5;
            Context context = (Context) composer.l(androidx.compose.ui.platform.f0_2.b_5);
            q4.j_2 navController = t_2.h(composer);
            composer.e(1729797275);
            ViewModelStoreOwner owner = m4.a_2.a(composer);
            // Without an owner there is no store to fetch the view model from, so the screen fails
            // with IllegalStateException instead of drawing.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            CreationExtras defaultViewModelCreationExtras;
            // Owners that supply default creation extras pass them on, and any other owner gets
            // CreationExtras.Empty.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "{\n        viewModelStore\u2026ModelCreationExtras\n    }");
            } else {
                defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
            }
            // composer.e(1729797275) above and composer.T(false) below bracket the view model
            // lookup.
            ViewModel viewModel = fd.t_2.v(HistoryActivitySummaryViewModel.class, owner, null, defaultViewModelCreationExtras, composer, 0);
            composer.T(false);
            HistoryActivitySummaryViewModel historyActivitySummaryViewModel = (HistoryActivitySummaryViewModel) viewModel;
            // Each view model state is read through lp.a_2.r; these values are checked for null
            // below.
            e3_2 activityDetailsState = lp.a_2.r(historyActivitySummaryViewModel.activityDetails, composer);
            e3_2 historyItemsState = lp.a_2.r(historyActivitySummaryViewModel.historyItems, composer);
            e3_2 dataStateState = lp.a_2.r(historyActivitySummaryViewModel.dataState, composer);
            e3_2 achievementsState = lp.a_2.r(historyActivitySummaryViewModel.achievements, composer);
            e3_2 workoutListState = lp.a_2.r(historyActivitySummaryViewModel.workoutList, composer);
            // The null checks run in this order: achievements, dataState, activity, preferences.
            // For example, if achievements is present but dataState is null, the activity and
            // preferences are never read in that pass.
            SectionState achievements = (SectionState) achievementsState.getValue();
            if (achievements == null) {
                c2_2 scope = composer.W();
                if (scope != null) {
                    final class RetryAchievements extends Lambda implements Function2 {
                        public RetryAchievements() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            h_2 nested = (h_2) obj;
                            ((Number) obj2).intValue();
                            HistoryActivitySummaryFragment.this.Content(nested, changed | 1);
                            return Unit.INSTANCE;
                        }
                    }
                    // The early return skips the registration at the end of Content, so this
                    // branch installs its own recall lambda in scope.d.
                    scope.d = new RetryAchievements();
                }
                return;
            }
            SectionState dataState = (SectionState) dataStateState.getValue();
            if (dataState == null) {
                c2_2 scope = composer.W();
                if (scope != null) {
                    final class RetryDataState extends Lambda implements Function2 {
                        public RetryDataState() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            h_2 nested = (h_2) obj;
                            ((Number) obj2).intValue();
                            HistoryActivitySummaryFragment.this.Content(nested, changed | 1);
                            return Unit.INSTANCE;
                        }
                    }
                    scope.d = new RetryDataState();
                }
                return;
            }
            HistoryActivity activity = (HistoryActivity) activityDetailsState.getValue();
            if (activity == null) {
                c2_2 scope = composer.W();
                if (scope != null) {
                    final class RetryActivity extends Lambda implements Function2 {
                        public RetryActivity() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            h_2 nested = (h_2) obj;
                            ((Number) obj2).intValue();
                            HistoryActivitySummaryFragment.this.Content(nested, changed | 1);
                            return Unit.INSTANCE;
                        }
                    }
                    scope.d = new RetryActivity();
                }
                return;
            }
            // The historyItems state is read as UserPreferences and passed as the preferences
            // argument of SummaryScreen.
            UserPreferences preferences = (UserPreferences) historyItemsState.getValue();
            if (preferences == null) {
                c2_2 scope = composer.W();
                if (scope != null) {
                    final class RetryUnits extends Lambda implements Function2 {
                        public RetryUnits() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            h_2 nested = (h_2) obj;
                            ((Number) obj2).intValue();
                            HistoryActivitySummaryFragment.this.Content(nested, changed | 1);
                            return Unit.INSTANCE;
                        }
                    }
                    scope.d = new RetryUnits();
                }
                return;
            }
            Unit unit = Unit.INSTANCE;
            composer.e(511388516);
            // onLoad is rebuilt only when the view model or the activity differs from the previous
            // pass, or on the first pass, when the slot holds the marker h_2.a_2.a. Otherwise the
            // stored instance is reused.
            boolean inputsChanged = composer.H(historyActivitySummaryViewModel) | composer.H(activity);
            Object onLoad = composer.d0();
            if (inputsChanged || onLoad == h_2.a_2.a) {
                onLoad = new LoadAnalyticsAction(historyActivitySummaryViewModel, activity);
                composer.K0(onLoad);
            }
            composer.T(false);
            kotlinx.coroutines.a_2.f(unit, (Function0) onLoad, composer);
            // Workout items come from rememberWorkoutItems over the workoutList value. The
            // navigate action captures the context, the nav controller and the null-checked
            // activity.
            SummaryScreenKt.SummaryScreen(activity, WorkoutItemsKt.rememberWorkoutItems((List) workoutListState.getValue(), composer), achievements, dataState, preferences,
                    new NavigateToActivityAction(context, navController, activity), null, composer, 0, 64);
        }
        // Reached only after the full pass or the skip branch, because the early returns above
        // never get here.
        c2_2 scope = composer.W();
        if (scope != null) {
            final class RetryContent extends Lambda implements Function2 {
                public RetryContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    h_2 nested = (h_2) obj;
                    ((Number) obj2).intValue();
                    HistoryActivitySummaryFragment.this.Content(nested, changed | 1);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new RetryContent();
        }
    }
}
