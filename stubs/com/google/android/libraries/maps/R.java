// Stand-in for the R class of com.google.android.libraries.maps (not served): the one id the
// app's bindings read through it, which is the app's own id of the same name.
package com.google.android.libraries.maps;

public final class R {
    public static final class id {
        public static final int divider = com.walkfit.weightloss.steptracker.pedometer.R.id.divider;
    }
}
