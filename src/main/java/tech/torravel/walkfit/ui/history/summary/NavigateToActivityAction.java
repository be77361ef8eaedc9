/*
 * Opens the activity dialog for a history activity. It converts the captured context into the host
 * object that ActivityDialog.Companion.show takes, passes true, and supplies an
 * OpenActivityDetails built from the activity details and the nav controller.
 */
package tech.torravel.walkfit.ui.history.summary;

import android.content.Context;

import androidx.fragment.app.s_2;

import dialogs.ActivityDialog;

import tech.torravel.walkfit.models.history.activities.HistoryActivity;

import historysummary.OpenActivityDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import q4.j_2;

public final class NavigateToActivityAction extends Lambda implements Function0 {
    public final HistoryActivity $activity;
    public final Context $context;
    public final j_2 $navController;

    public NavigateToActivityAction(Context context, j_2 navController, HistoryActivity activity) {
        super(0);
        this.$context = context;
        this.$navController = navController;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        j_2 navController = this.$navController;
        HistoryActivity.Details details = this.$activity.details;
        // The activity must carry details; a null details object throws before any dialog is
        // shown.
        Intrinsics.checkNotNull(details);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navController, "navController");
        int stable = ActivityDialog.$stable;
        ActivityDialog.Companion.show((s_2) kotlinx.coroutines.a_2.n(context), true, new OpenActivityDetails(details, navController));
        return Unit.INSTANCE;
    }
}
