/*
 * Cast request whose m casts the generic client to zzx and hands it to p; p passes this request to
 * O, gets the service from u, then branches on J.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;

final class zzj extends com.google.android.gms.cast.internal.zzae {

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
				service.b8(service.T(), 4);
			}
			else {
				castClient.M(0x7E0);
			}
		}
		catch(IllegalStateException e) {
			// An IllegalStateException from any step in the try block ends up here, so p calls o
			// rather than letting the exception escape.
			this.o();
			return;
		}
	}
}
