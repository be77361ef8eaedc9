/*
 * Remote call for the fitness client: c casts the client to zzm and then enters a block
 * synchronized on field a of request.zzc.b, which any other code locking that object waits on.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzb implements RemoteCall {
	@Override
	public final void c(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
		com.google.android.gms.internal.fitness.zzm fitnessClient = (com.google.android.gms.internal.fitness.zzm)anyClient;
		synchronized(com.google.android.gms.fitness.request.zzc.b.a) {
			// Always fails with a NullPointerException while holding the lock.
			throw null;
		}
	}
}
