/*
 * View model whose base class receives the same dependencies.a.z object that R() later asks,
 * through b(), for its d_2 result; the whole dependencies object is also kept in a public field.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map;

import cp.c_2;

import io.a_2;
import io.b_2;

import j10.m_2;

import rg.d_2;

public final class FreeWalkTrackerMapViewModel extends m_2 {
    public final c_2 dependencies;

    public FreeWalkTrackerMapViewModel(b_2 stateStore, a_2 errorHandler, c_2 dependencies) {
        super(stateStore, errorHandler, dependencies.a.z);
        this.dependencies = dependencies;
    }

    @Override
    public final d_2 R() {
        return dependencies.a.z.b();
    }
}
