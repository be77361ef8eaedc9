// Stand-in for com.reteno:reteno-core (not served): the events logged to Reteno.
package com.reteno.core.domain.model.event

import java.time.ZonedDateTime

sealed class Event(val eventTypeKey: String, val occurred: ZonedDateTime, val params: List<Parameter>?) {
    class Custom(typeKey: String, dateOccurred: ZonedDateTime, parameters: List<Parameter>? = null) :
        Event(typeKey, dateOccurred, parameters)
}

data class Parameter(val name: String, val value: String?)
