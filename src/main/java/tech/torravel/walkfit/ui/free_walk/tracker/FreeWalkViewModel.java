/*
 * Keeps three collaborators (a tracker, settings and a timer) in public final fields for other
 * code to read; the constructor does nothing but pass 0 to the base class and store them.
 */
package tech.torravel.walkfit.ui.free_walk.tracker;

import cp.b_2;
import cp.c_2;

import sf.a_2;

public final class FreeWalkViewModel extends a_2 {
    public final c_2 tracker;
    public final cp.a_2 settings;
    public final b_2 timer;

    public FreeWalkViewModel(
            c_2 tracker,
            cp.a_2 settings,
            b_2 timer)
    {
        super(0);
        this.tracker = tracker;
        this.settings = settings;
        this.timer = timer;
    }
}
