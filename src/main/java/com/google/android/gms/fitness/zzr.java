/*
 * Status callback that passes any Status given to Q, with a null result value, to TaskUtil.a
 * together with the task source stored at construction.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fitness.zzcv;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzr extends zzcv {
  public final TaskCompletionSource q;

	public zzr(TaskCompletionSource taskCompletionSource) {
		super();
		this.q = taskCompletionSource;
	}

	@Override
	public final void Q(Status status) {
		TaskUtil.a(status, null, this.q);
	}
}
