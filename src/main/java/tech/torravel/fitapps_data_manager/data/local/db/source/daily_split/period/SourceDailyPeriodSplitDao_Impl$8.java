/*
 * Callable with no fields; its call() throws a NullPointerException whenever it runs.
 */
package tech.torravel.fitapps_data_manager.data.local.db.source.daily_split.period;

import java.util.concurrent.Callable;

class SourceDailyPeriodSplitDao_Impl$8 implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
