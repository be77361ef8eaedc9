/*
 * Maps four booleans to the integrations item list. u0 copies its arguments into a fresh
 * combiner's fields, in parameter order, and calls invokeSuspend on it. invokeSuspend builds the
 * list from those fields and returns it through ei.e_2.f.
 */
package tech.torravel.walkfit.ui.settings.integrations.list;

import ac.d_2;

import bc.a_2;

import cc.e_2;
import cc.i_2;

import devices.IntegrationType;

import ed.w_2;

import ic.s_2;

import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationItem;

import java.util.ArrayList;

import wb.y_2;

@e_2(c = "tech.torravel.walkfit.ui.settings.integrations.list.IntegrationsListViewModel$items$1", f = "IntegrationsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ItemsCombiner extends i_2 implements s_2 {

    // Holds u0's first argument, which IntegrationsListViewModel feeds from
    // fitbit.observeConnected().
    public boolean fitbitEnabled;
    public boolean googleFitConnected;
    public boolean googleFitEnabled;
    public boolean wearOsConnected;

    public ItemsCombiner(d_2<? super ItemsCombiner> continuation) {
        super(5, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        w_2.C(result);
        boolean fitbit = this.fitbitEnabled;
        boolean googleFit = this.googleFitConnected;
        boolean googleFitAvailable = this.googleFitEnabled;
        boolean wearOs = this.wearOsConnected;
        ArrayList arrayList = new ArrayList();
        // The GOOGLE_FIT row appears only when the feature flag is true. With the flag false,
        // fitbit true and wear false, the result is [FITBIT true, WEAR_OS false]. With the flag
        // true, GOOGLE_FIT comes first and there are three rows.
        if (googleFitAvailable) {
            arrayList.add(new IntegrationItem(googleFit, IntegrationType.GOOGLE_FIT));
        }
        // FITBIT and WEAR_OS rows are always added, in that order.
        arrayList.add(new IntegrationItem(fitbit, IntegrationType.FITBIT));
        arrayList.add(new IntegrationItem(wearOs, IntegrationType.WEAR_OS));
        return ei.e_2.f(arrayList);
    }

    @Override
    public final Object u0(Object fitbitObj, Object googleFitObj, Object googleFitAvailableObj, Object wearOsObj, Object continuationObj) {
        boolean booleanValue = ((Boolean) fitbitObj).booleanValue();
        boolean booleanValue2 = ((Boolean) googleFitObj).booleanValue();
        boolean booleanValue3 = ((Boolean) googleFitAvailableObj).booleanValue();
        boolean booleanValue4 = ((Boolean) wearOsObj).booleanValue();
        d_2 continuation = (d_2) continuationObj;
        // A new combiner is made for each call, so values from one call are never seen by the
        // next.
        ItemsCombiner combiner = new ItemsCombiner(continuation);
        combiner.fitbitEnabled = booleanValue;
        combiner.googleFitConnected = booleanValue2;
        combiner.googleFitEnabled = booleanValue3;
        combiner.wearOsConnected = booleanValue4;
        return combiner.invokeSuspend(y_2.a);
    }
}
