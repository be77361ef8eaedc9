/*
 * Remote call that builds a zzac around the task source, writes it into a parcel obtained from T,
 * and hands the parcel to b8 with code 6.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.cast.zzef;
import com.google.android.gms.internal.cast.zzek;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzz implements com.google.android.gms.common.api.internal.RemoteCall {
	@Override
	public final void c(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
		zzef castClient = (zzef)anyClient;
		// This method never completes the task itself; the source is passed on inside zzac.
		zzac callback = new zzac(null, taskCompletionSource);
		zzek service = (zzek)castClient.u();
		Parcel parcel = service.T();
		com.google.android.gms.internal.cast.zzc.d(parcel, callback);
		service.b8(parcel, 6);
	}
}
