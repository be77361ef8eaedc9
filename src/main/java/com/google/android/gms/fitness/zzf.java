/*
 * Holds a fixed array of four Feature entries, each with version 1. The array is built once in the
 * static initializer and exposed through the public field a.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.Feature;

public final class zzf {
    public static final Feature[] a;

    static {
				Feature[] features = new Feature[4];
				features[0] = new Feature("temp_data_point_changelogs", 1L);
				features[1] = new Feature("temp_session_changelogs", 1L);
				features[2] = new Feature("temp_data_source_changelogs", 1L);
				features[3] = new Feature("local_no_account_mode", 1L);
				a = features;
    }
}
