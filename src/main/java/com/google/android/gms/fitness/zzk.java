/*
 * Result converter that casts the Result to GoalsResult and returns its e field; any other Result
 * type throws ClassCastException.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.fitness.result.GoalsResult;

public final class zzk implements PendingResultUtil.ResultConverter {

    @Override
    public final Object a(Result result) {
        return ((GoalsResult)result).e;
    }
}
