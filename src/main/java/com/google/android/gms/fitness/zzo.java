/*
 * Remote call that sends a zzbe request: the task source goes into a zzq callback, the callback
 * goes into the request, and the request is written into a parcel from T and passed to g0 with
 * code 1.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fitness.request.zzbe;
import com.google.android.gms.internal.fitness.zzax;
import com.google.android.gms.internal.fitness.zzci;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzo implements RemoteCall {
	@Override
	public final void c(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
		zzax fitnessClient = (zzax)anyClient;
		// zzq hands any Status it gets in Q, with a null value, to TaskUtil.a along with this task
		// source.
		zzq statusCallback = new zzq(taskCompletionSource);
		zzci service = (zzci)fitnessClient.u();
		zzbe request = new zzbe(statusCallback);
    Parcel parcel = service.T();
		com.google.android.gms.internal.fitness.zzc.c(parcel, request);
		service.g0(parcel, 1);
	}
}
