/*
 * Remote call that wraps the task source in a new zzr, then gets the zzci service by casting the
 * client to zzax and calling u; a client of another type throws ClassCastException.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.fitness.zzax;
import com.google.android.gms.internal.fitness.zzci;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzp implements RemoteCall {
	@Override
	public final void c(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
		new zzr(taskCompletionSource);
		zzci service = (zzci)((zzax)anyClient).u();
		// Always fails with a NullPointerException.
		throw null;
	}
}
