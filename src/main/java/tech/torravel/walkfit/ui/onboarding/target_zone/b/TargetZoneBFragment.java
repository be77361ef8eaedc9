/*
 * Target-zone onboarding fragment variant that supplies its TargetZoneViewModel lazily, from a
 * ScopeProvider built in the constructor. The constructor wraps this fragment and AlwaysFalse in a
 * ScopeOwner. The lazy initializer passes that provider and the view model class to the lookup
 * chain. getZoneView casts the cached result and returns it.
 */
package tech.torravel.walkfit.ui.onboarding.target_zone.b;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import m.g0.o.b.x0.m.p1.c_2;

import tech.torravel.walkfit.ui.onboarding.target_zone.g.TargetZoneGFragment;

import walkfit.main.di.ScopeProvider;
import walkfit.main.ui.shared.ScopeOwner;
import walkfit.main.ui.shared.onboarding.targetzone.TargetZoneViewModel;

public final class TargetZoneBFragment extends TargetZoneGFragment {
    public final Lazy viewModelLazy;

    public TargetZoneBFragment() {
        ScopeOwner scopeOwner = new ScopeOwner(this, AlwaysFalse.INSTANCE);
        final ScopeProvider scopeProvider = new ScopeProvider(scopeOwner, null);
        // NONE means the initializer runs without locking: the first getValue runs it once, and
        // later calls return the same instance.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return c_2.q0(TargetZoneBFragment.this).a.d().c(Reflection.a(TargetZoneViewModel.class), null, scopeProvider);
            }
        });
    }

    @Override
    public TargetZoneViewModel getZoneView() {
        return (TargetZoneViewModel) this.viewModelLazy.getValue();
    }

    /**
     * A Function0 that returns Boolean.FALSE on every call. The single INSTANCE is shared instead
     * of allocating a new one each time.
     */
    public static final class AlwaysFalse extends Lambda implements Function0 {
        public static final AlwaysFalse INSTANCE = new AlwaysFalse();

        public AlwaysFalse() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Boolean.FALSE;
        }
    }
}
