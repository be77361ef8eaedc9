/*
 * Cast request that carries a session id. p fails early with a Status when the id is empty, and
 * otherwise writes the id into a parcel and passes it to b8 with code 5 when J holds.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

final class zzl extends com.google.android.gms.cast.internal.zzae {
	/**
	 * Set once in the constructor and read only by p. It may be null, and p checks for that.
	 */
	final String sessionId;

	zzl(com.google.android.gms.common.api.GoogleApiClient client, String sessionId) {
		super(client);
		this.sessionId = sessionId;
	}

	@Override
	public final void m(Api.AnyClient client) {
		com.google.android.gms.cast.internal.zzx castClient = (com.google.android.gms.cast.internal.zzx) client;
		this.p(castClient);
	}

	@Override
	public final void p(com.google.android.gms.cast.internal.zzx castClient) {
		String sessionId = this.sessionId;
		// TextUtils.isEmpty is true for both null and "", so neither reaches the parcel; for
		// example, a null id yields status 2001 and p returns without calling O.
		if(TextUtils.isEmpty(sessionId)) {
			this.i(new Status(2001, "IllegalArgument: sessionId cannot be null or empty", null, null));
			return;
		}

		try {
			castClient.O(this);
			com.google.android.gms.internal.cast.zza service = ((com.google.android.gms.cast.internal.zzah) castClient.u());
			if(castClient.J()) {
				Parcel parcel = service.T();  // android.os.Parcel
				parcel.writeString(sessionId);
				service.b8(parcel, 5);
			}
			else {
				castClient.M(0x7E0);
			}
		}
		catch(IllegalStateException e) {
			this.o();
			return;
		}
	}
}
