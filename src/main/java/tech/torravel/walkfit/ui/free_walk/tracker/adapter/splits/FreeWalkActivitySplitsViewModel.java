/*
 * Exposes two flows, each built by DimensionUtils.U in d.a_5 with g1_2.a_2.a(). One comes from the
 * settings flow with a null initial value. The other combines a unit-settings holder seeded with
 * x_2.a, the activity flow and an h_2 collector that captures this view model and the context; it
 * goes through DimensionUtils.A with t0_2.b and starts from a value wrapped from the same default.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

import ad.t0_2;

import android.content.Context;

import a0.DimensionUtils;

import b5.e_2;

import dd.b_2;
import dd.g1_2;
import dd.l1_2;
import dd.r0_2;
import dd.x0_2;

import lt.h_2;

import nq.d_2;

import sf.a_2;

import xb.x_2;

public final class FreeWalkActivitySplitsViewModel extends a_2 {
    public final l1_2 unitSettings;
    public final x0_2 splitsState;
    public final x0_2 splitsFlow;

    public FreeWalkActivitySplitsViewModel(
            d_2 settings,
            ao.d_2 activities,
            Context context) {
        super(0);
        x_2 defaultValue = x_2.a;

        unitSettings = e_2.c(defaultValue);

        splitsState = DimensionUtils.U(settings.a(), d.a_5, g1_2.a_2.a(), null);

        b_2 activityFlow = activities.a();
        h_2 collector = new h_2(this, context, null);
        splitsFlow = DimensionUtils.U(DimensionUtils.A(new r0_2(unitSettings, activityFlow, collector), t0_2.b), d.a_5, g1_2.a_2.a(), ei.e_2.f(defaultValue));
    }
}
