/*
 * Connection request whose f wraps any Status in a zzn, so a failed call still yields an
 * ApplicationConnectionResult; m casts the client to zzx and forwards it to p.
 */
package com.google.android.gms.cast;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

@VisibleForTesting
class zzo extends com.google.android.gms.cast.internal.zzc {

	@Override
	public final Result f(Status status) {
		return new zzn(status);
	}

	@Override
	public void m(Api.AnyClient client) {
		com.google.android.gms.cast.internal.zzx castClient = (com.google.android.gms.cast.internal.zzx) client;
		this.p(castClient);
	}

	public void p(com.google.android.gms.cast.internal.zzx castClient) {
		// Always fails with a NullPointerException.
		throw null;
	}
}
