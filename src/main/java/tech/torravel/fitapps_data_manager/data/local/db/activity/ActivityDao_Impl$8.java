/*
 * Calling it evaluates throw null, which raises a NullPointerException before any database access.
 */
package tech.torravel.fitapps_data_manager.data.local.db.activity;

import java.util.concurrent.Callable;

// Not used by the DAO; always throws.
class ActivityDao_Impl$8 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
