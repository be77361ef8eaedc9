/*
 * Client builder for the remote display API: a builds a zzeh client bound to the given context,
 * looper, settings and callbacks, then logs that it was created.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.cast.zzeh;

final class zzw extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client a(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        BaseBundle bundle = new Bundle();
        ((CastRemoteDisplay.CastRemoteDisplayOptions)options).getClass();
        ((Bundle)bundle).putInt("configuration", 0);
				zzeh client = new zzeh(context, looper, 83, settings, callbacks, listener);

				zzeh.S.b("instance created");
        return client;
    }
}
