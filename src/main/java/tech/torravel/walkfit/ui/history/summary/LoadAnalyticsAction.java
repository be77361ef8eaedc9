/*
 * Logs the workout summary load event for the shown activity with four parameters: the view
 * model's activityId as client_id, the activity type's analytics key, and the day and month lags
 * between the activity and now. The current time is read once, so both lags are measured from the
 * same moment.
 */
package tech.torravel.walkfit.ui.history.summary;

import dates.DateExtensions;

import tech.torravel.walkfit.models.history.activities.HistoryActivity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.EventLogger;

public final class LoadAnalyticsAction extends Lambda implements Function0 {
    public final HistoryActivity $activity;
    public final HistoryActivitySummaryViewModel this$0;

    public LoadAnalyticsAction(HistoryActivitySummaryViewModel historyActivitySummaryViewModel, HistoryActivity activity) {
        super(0);
        this.this$0 = historyActivitySummaryViewModel;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        HistoryActivitySummaryViewModel model = this.this$0;
        HistoryActivity activity = this.$activity;
        model.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        LocalDateTime today = LocalDateTime.now();
        EventLogger logger = model.analytics;
        Pair[] params = new Pair[4];
        String activityId = model.activityId;
        // client_id is the id from the screen arguments held by the view model, not a field of the
        // activity object.
        params[0] = new Pair<>("client_id", activityId);
        String analyticsKey = activity.type.getAnalyticsKey();
        params[1] = new Pair<>("type", analyticsKey);
        // Counts whole days from now to the activity, so past activities give negative values; an
        // activity exactly 3 days and 5 hours ago gives -3.
        Long dayLag = ChronoUnit.DAYS.between(today, activity.dateTime);
        params[2] = new Pair<>("day_lag", dayLag);
        LocalDateTime dateTime = activity.dateTime;
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        LocalDate date = dateTime.toLocalDate();
        Intrinsics.checkNotNullExpressionValue(date, "toLocalDate()");
        int month = DateExtensions.monthIndex(date);
        Intrinsics.checkNotNullExpressionValue(today, "today");
        LocalDate todayDate = today.toLocalDate();
        Intrinsics.checkNotNullExpressionValue(todayDate, "toLocalDate()");
        // Subtracts today's month index from the activity's, the same order of operands as
        // day_lag.
        Integer monthLag = month - DateExtensions.monthIndex(todayDate);
        params[3] = new Pair<>("month_lag", monthLag);
        logger.logEvent("workout_summary__screen__load", params);
        return Unit.INSTANCE;
    }
}
