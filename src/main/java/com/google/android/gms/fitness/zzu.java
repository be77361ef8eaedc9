/*
 * Result converter that casts the Result to DataSourcesResult and returns its d field; any other
 * Result type throws ClassCastException.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.fitness.result.DataSourcesResult;

public final class zzu implements PendingResultUtil.ResultConverter {

    @Override
    public final Object a(Result result) {
				return ((DataSourcesResult)result).d;
    }
}
