/*
 * Remote call for the fitness client: c casts the client to zzbf and then enters a block
 * synchronized on field a of request.zzah.b, the same lock zzv takes.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fitness.request.zzah;
import com.google.android.gms.internal.fitness.zzbf;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzw implements RemoteCall {
	@Override
	public final void c(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
		zzbf fitnessClient = (zzbf)anyClient;
		synchronized(zzah.b.a) {
			// Always fails with a NullPointerException while holding the lock.
			throw null;
		}
	}
}
