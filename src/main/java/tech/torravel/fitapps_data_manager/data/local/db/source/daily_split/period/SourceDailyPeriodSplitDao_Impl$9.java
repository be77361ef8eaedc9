/*
 * Field-less Callable whose call() always ends by throwing a NullPointerException.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import java.util.concurrent.Callable;

class SourceDailyPeriodSplitDao_Impl$9 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
