/*
 * Writes analytics calls as debug lines through the given Logger under one tag, instead of sending
 * them anywhere. Event parameters and user properties are rendered by a recursive formatter into
 * indented multi-line text, where maps become braces, collections become brackets and each nesting
 * level adds one tab. An initialization line is logged as soon as an instance is constructed, and
 * clearSettings and clearDefaults only defer to the interface defaults.
 */
package tech.torravel.fitapps_analytics.analytics.implementation

import tech.torravel.fitapps_analytics.analytics.Analytics
import tech.torravel.fitapps_analytics.utils.Logger

@Suppress("TooManyFunctions")
class PrettyLoggingAnalytics(
    private val logger: Logger,
    private val tag: String,
) : Analytics {

    init {
        log("Analytics initialized")
    }

    override fun flush() {
        log("Force upload unsent events/properties")
    }

    override fun clearDefaults() {
        super.clearDefaults()
    }

    override fun setUserId(userId: String) {
        log("Set user id: $userId")
    }

    override fun trackEvent(event: String, params: Map<*, *>?) {
        // For null or empty params the event is logged alone; otherwise the formatted text is
        // logged inside also, and the early return skips the final log, so each call logs exactly
        // one line.
        val params = if (params.isNullOrEmpty()) ""
        else {
            buildStringAndStartFormatting(params)
                .also {  newParams ->
                    log("Track event: $event $newParams")
                    return
                }
        }
        // Only the null-or-empty branch reaches this line, so params is always the empty string
        // here.
        log("Track event: $event$params")
    }

    override fun setUserProperties(params: Map<*, *>) {
        buildStringAndStartFormatting(params)
            .also {
                log("Set user properties: $it")
            }
    }

    override fun resetUserId() {
        log("Reset user id")
    }

    override fun clearSettings() {
        super.clearSettings()
    }

    private fun log(text: String) {
        logger.debug(tag, text)
    }

    /**
     * The leading newline starts the structure below the message; for example, mapOf("a" to 1, "b"
     * to listOf(2)) gives "\n{\n\ta : 1,\n\tb : [\n\t\t2\n\t]\n}".
     */
    private fun buildStringAndStartFormatting(params: Map<*, *>): String {
        return buildString {
            append("\n")
            appendFormatted(level = 0, value = params)
        }
    }

    companion object {
        /**
         * Level is the depth of the enclosing container: children are indented level + 1 and the
         * closing bracket level. Commas follow every element except the last. Keys are appended as
         * they are, without recursion, and any other value, including null, goes through
         * append(Any?), so null prints as "null".
         */
        private fun StringBuilder.appendFormatted(level: Int, value: Any?) {
            when (value) {
                is Map<*, *> -> {
                    append("{")
                    append("\n")
                    value.entries.forEachIndexed { index, entry ->
                        val key = entry.key
                        val v = entry.value
                        appendIndent(level + 1)
                        append(key)
                        append(" : ")
                        appendFormatted(level = level + 1, value = v)
                        if (index < value.size - 1) append(",")
                        append("\n")
                    }
                    appendIndent(level)
                    append("}")
                }
                is Collection<*> -> {
                    append("[")
                    append("\n")
                    value.forEachIndexed { index, item ->
                        appendIndent(level + 1)
                        appendFormatted(level = level + 1, value = item)
                        if (index < value.size - 1) append(",")
                        append("\n")
                    }
                    appendIndent(level)
                    append("]")
                }
                else -> {
                    append(value)
                }
            }
        }

        /**
         * Level 0 appends nothing, so the outermost bracket starts at the margin.
         */
        private fun StringBuilder.appendIndent(level: Int) {
            val indent = "\t"
            repeat(level) { append(indent) }
        }
    }
}
