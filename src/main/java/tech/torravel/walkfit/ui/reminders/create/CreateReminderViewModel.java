/*
 * Holds the draft of a new reminder: time, days, message and save status. Each is a mutable holder
 * paired with a read-only view that other code reads. logAddReminderClick reads those views to
 * build the analytics event for the add click.
 */
package tech.torravel.walkfit.ui.reminders.create;

import ad.g2_2;

import analytics.EventLogger;

import b5.e_2;

import createreminder.ReminderSaveStatus;

import dd.l1_2;
import dd.x0_2;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import reminderdata.ReminderRepository;

import tracking.AppAnalyticsManager;

import tech.torravel.fitapps_arch.BaseViewModel;

import wb.k_2;

import xb.r;
import xb.z_2;

public final class CreateReminderViewModel extends BaseViewModel {

    public g2_2 job;

    public final AppAnalyticsManager analyticsManager;

    public final x0_2 days;

    public final l1_2 mutableDays;

    public final l1_2 mutableMessage;

    public final x0_2 message;

    public final l1_2 mutableStatus;

    public final l1_2 mutableTime;

    public final x0_2 status;

    public final x0_2 time;

    public final ReminderRepository reminderRepository;

    public CreateReminderViewModel(ReminderRepository reminderRepository, AppAnalyticsManager analyticsManager) {
        super(0);
        this.reminderRepository = reminderRepository;
        this.analyticsManager = analyticsManager;

        // Time starts as null, so a click logged before a time is set sends null for "time".
        l1_2 mutableTime = e_2.c(null);
        this.mutableTime = mutableTime;
        this.time = a0.e_2.f(mutableTime);

        l1_2 mutableDays = e_2.c(z_2.a);
        this.mutableDays = mutableDays;
        this.days = a0.e_2.f(mutableDays);

        // Message starts empty, so message_length starts at 0.
        l1_2 mutableMessage = e_2.c("");
        this.mutableMessage = mutableMessage;
        this.message = a0.e_2.f(mutableMessage);

        // Status starts at ReminderSaveStatus.Idle.
        l1_2 mutableStatus = e_2.c(ReminderSaveStatus.Idle.INSTANCE);
        this.mutableStatus = mutableStatus;
        this.status = a0.e_2.f(mutableStatus);
    }


    /**
     * Sends six parameters: success, time as text, the number of days, the day names, the message
     * text and its length.
     */
    public final void logAddReminderClick(boolean success) {
        EventLogger logger = this.analyticsManager;
        k_2[] eventParams = new k_2[6];
        eventParams[0] = new k_2("success", Boolean.valueOf(success));
        LocalTime localTime = (LocalTime) this.time.getValue();
        eventParams[1] = new k_2("time", localTime != null ? localTime.toString() : null);
        eventParams[2] = new k_2("days_count", Integer.valueOf(((Set) this.days.getValue()).size()));
        Iterable<DayOfWeek> iterable = (Iterable) this.days.getValue();
        ArrayList arrayList = new ArrayList(r.S(iterable, 10));
        for (DayOfWeek dayOfWeek : iterable) {
            // Short names in Locale.US, for example MONDAY becomes "Mon". The labels do not change
            // with the device locale.
            arrayList.add(dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US));
        }
        eventParams[3] = new k_2("days", arrayList);
        eventParams[4] = new k_2("message_text", this.message.getValue());
        // Counts UTF-16 chars, so "Walk!" gives 5.
        eventParams[5] = new k_2("message_length", Integer.valueOf(((String) this.message.getValue()).length()));
        logger.logEvent("new_reminder__add__click", eventParams);
    }
}
