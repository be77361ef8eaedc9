/*
 * Static initializer that builds a scope set holding Fitness.a and the extra scopes, then passes
 * it with a fixed local account to GoogleSignInAccount.y2.
 */
package com.google.android.gms.fitness;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.Arrays;
import java.util.HashSet;

@ShowFirstParty
public final class zzg {
    static {
				Account account = new Account("local_no_account", "com.google");
				HashSet scopeSet = new HashSet();
				Scope[] extraScopes = new Scope[0];
				Preconditions.i(Fitness.a);
				scopeSet.add(Fitness.a);
				// extraScopes has length 0, so after addAll the set still holds only Fitness.a.
				scopeSet.addAll(Arrays.asList(extraScopes));
				GoogleSignInAccount.y2(account, scopeSet);
    }
}
