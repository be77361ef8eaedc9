/*
 * Api options that hold a GoogleSignInAccount, with equals and hashCode based only on that
 * account.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public final class zzj implements Api.ApiOptions.HasGoogleSignInAccountOptions {
	public final GoogleSignInAccount d;

	public zzj(Context context, GoogleSignInAccount googleSignInAccount) {
		// The account is replaced by null only when its i field equals "<<default account>>" and
		// the device reports the cn.google system feature; a null googleSignInAccount throws
		// NullPointerException here.
		if("<<default account>>".equals(googleSignInAccount.i) && context.getPackageManager().hasSystemFeature("cn.google")) {
			this.d = null;
			return;
		}

		this.d = googleSignInAccount;
	}
  
	@Override
	public final GoogleSignInAccount S1() {
		return this.d;
	}

	@Override
	public final boolean equals(Object target) {
		// The same instance is equal at once; another zzj is equal when Objects.a accepts the two
		// accounts, and any other type is unequal.
		if(target != this) {
			if(target instanceof zzj) {
				if(!Objects.a(((zzj)target).d, this.d)) {
					return false;
				}
				return true;
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// A null account, as set by the constructor's special case, hashes to 0 instead of
		// throwing.
		if(this.d != null) {
			return this.d.hashCode();
		}

		return 0;
	}
}
