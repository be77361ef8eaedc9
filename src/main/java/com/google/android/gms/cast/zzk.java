/*
 * Follows the same steps as zzj: m casts the client to zzx and calls p, which passes this request
 * to O, gets the service from u and checks J.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;

final class zzk extends com.google.android.gms.cast.internal.zzae {

	@Override
	public final void m(Api.AnyClient client) {
		com.google.android.gms.cast.internal.zzx castClient = (com.google.android.gms.cast.internal.zzx) client;
		this.p(castClient);
	}

	@Override
	public final void p(com.google.android.gms.cast.internal.zzx castClient) {
		try {
			castClient.O(this);
			com.google.android.gms.internal.cast.zza service = ((com.google.android.gms.cast.internal.zzah) castClient.u());
			if(castClient.J()) {
				Parcel parcel = service.T();  // android.os.Parcel
				// Unlike zzj, the parcel carries one fixed string before b8 is called with code 5;
				// zzl uses the same code but writes a caller-supplied string.
				parcel.writeString("");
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
