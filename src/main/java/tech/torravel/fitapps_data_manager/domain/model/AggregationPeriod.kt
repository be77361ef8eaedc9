/*
 * Lists the allowed split lengths; each divides 60, so splits tile an hour evenly, for example
 * FIFTEEN_MINUTES gives four per hour.
 */
package tech.torravel.fitapps_data_manager.domain.model

// Length of each aggregation period in minutes
enum class AggregationPeriod(val min: Int) {
    ONE_MINUTE(min = 1),
    TWO_MINUTES(min = 2),
    THREE_MINUTES(min = 3),
    FOUR_MINUTES(min = 4),
    FIVE_MINUTES(min = 5),
    SIX_MINUTES(min = 6),
    TEN_MINUTES(min = 10),
    FIFTEEN_MINUTES(min = 15),
    TWENTY_MINUTES(min = 20),
    THIRTY_MINUTES(min = 30),
    ONE_HOUR(min = 60),
}
