/*
 * Result converter that casts the Result to DataTypeResult, passes its e field to Preconditions.i
 * and then returns it; any other Result type throws ClassCastException.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DataTypeResult;

public final class zzd implements PendingResultUtil.ResultConverter {

    @Override
    public final Object a(Result result) {
        DataType dataType = ((DataTypeResult)result).e;
        Preconditions.i(dataType);
        return dataType;
    }
}
