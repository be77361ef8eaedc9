/*
 * call() never returns a value; each invocation throws a NullPointerException.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_summary;

import java.util.concurrent.Callable;

class SourceDailySummaryDao_Impl$8 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
