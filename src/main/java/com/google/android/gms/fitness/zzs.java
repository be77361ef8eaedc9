/*
 * Data-read callback that wraps each DataReadResult received in l2 in a new LocalDataReadResponse
 * and passes it to d on the TaskCompletionSource stored at construction.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.LocalDataReadResponse;
import com.google.android.gms.internal.fitness.zzbs;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzs extends zzbs {
  public final TaskCompletionSource r;

	public zzs(TaskCompletionSource taskCompletionSource) {
		super();
		this.r = taskCompletionSource;
	}

	@Override
	public final void l2(DataReadResult dataReadResult) {
		LocalDataReadResponse localDataReadResponse = new LocalDataReadResponse(dataReadResult);
		this.r.d(localDataReadResponse);
	}
}
