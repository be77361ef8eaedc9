/*
 * Result converter that casts the Result to DailyTotalResult, passes its DataSet field e to
 * Preconditions.i and then returns it; any other Result type throws ClassCastException.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.result.DailyTotalResult;

public final class zzl implements PendingResultUtil.ResultConverter {

    @Override
    public final Object a(Result result) {
        DataSet dataSet = ((DailyTotalResult)result).e;
        Preconditions.i(dataSet);
        return dataSet;
    }
}
