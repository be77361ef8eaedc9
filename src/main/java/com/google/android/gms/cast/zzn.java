/*
 * ApplicationConnectionResult that carries only the given Status; every other accessor returns
 * null or false, so callers must check getStatus before using the rest.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class zzn implements Cast.ApplicationConnectionResult {
	public final Status d;

	public zzn(Status status) {
		this.d = status;
	}

	@Override
	public final String R() {
		return null;
	}

	@Override
	public final ApplicationMetadata U1() {
		return null;
	}

	@Override
	public final boolean a1() {
		return false;
	}

	@Override
	public final String g1() {
		return null;
	}

	@Override
	public final Status getStatus() {
		return this.d;
	}
}
