/*
 * Result converter that casts the Result to ListSubscriptionsResult and returns its d field; any
 * other Result type throws ClassCastException.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

public final class zzt implements PendingResultUtil.ResultConverter {

    @Override
    public final Object a(Result result) {
        return ((ListSubscriptionsResult)result).d;
    }
}
