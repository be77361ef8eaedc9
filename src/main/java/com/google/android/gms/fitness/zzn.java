/*
 * Remote call that, in this order, casts the client to zzaj, wraps the task source in a new zzs,
 * and gets the zzcg service through u; a client of another type throws ClassCastException.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.fitness.zzaj;
import com.google.android.gms.internal.fitness.zzcg;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzn implements RemoteCall {
	@Override
	public final void c(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
		zzaj fitnessClient = (zzaj)anyClient;
		new zzs(taskCompletionSource);
		zzcg service = (zzcg)fitnessClient.u();
		// Always fails with a NullPointerException.
		throw null;
	}
}
