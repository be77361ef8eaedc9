/*
 * Callable typed to return a list of row ids; it keeps no dao, database or data.
 */
package tech.torravel.walkfit.data.history.activities.db.split;

import java.util.List;
import java.util.concurrent.Callable;

class HistorySplitDao_Impl$7 implements Callable<List<Long>> {
    @Override
    public List<Long> call() {
        throw null;
    }
}
