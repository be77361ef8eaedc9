/*
 * Builds the filter part of an ffmpeg command by appending to a shared StringBuilder, while stream
 * labels live in the sources map reached through MediaSourceScope. filtersSet wraps each chain in
 * the quoted -filter_complex argument and runs the caller's block on a FiltersSetScope, which
 * joins its filters with commas; FilterComplexScope joins filters with semicolons instead. Each
 * scope records the builder length when it is created and adds a separator only once text has been
 * appended after that point, so the first filter of a scope never gets one.
 */
package tech.torravel.walkfit.ffmpeg.scope

import tech.torravel.walkfit.ffmpeg.models.MediaSource

class ExecutionScope<K>(
    val commandBuilder: StringBuilder,
    private val sources: LinkedHashMap<K, MediaSource>,
) : MediaSourceScope<K> {

    override fun getSources(): MutableMap<K, MediaSource> = sources

    /**
     * Adds one filter chain to the -filter_complex argument: the first call opens it, later calls
     * reopen it and join their chain to the earlier ones with "; ".
     */
    fun filtersSet(block: FilterComplexScope.FiltersSetScope.() -> Unit) {
        // A trailing quote is taken to mean an earlier filtersSet closed the argument, so the
        // quote is dropped and the new chain continues inside it.
        if (commandBuilder.endsWith("\"")) {
            commandBuilder.setLength(commandBuilder.length - 1)
            commandBuilder.append("; ")
        } else {
            commandBuilder.append("-filter_complex \"")
        }
        FilterComplexScope.FiltersSetScope(commandBuilder).block()
        commandBuilder.append('"')
    }

    class FilterComplexScope(val commandBuilder: StringBuilder) : FilterScope {

        private val initialLength = commandBuilder.length

        override fun addFilter(
            input: List<MediaSource>,
            name: String,
            value: String?,
            args: List<Any?>?,
            output: List<MediaSource>
        ) {
            if (commandBuilder.length > initialLength) {
                commandBuilder.append("; ")
            }
            commandBuilder.appendFilter(input, name, value, args, output)
        }

        /**
         * Lets the caller write raw text, with the same semicolon rule as addFilter.
         */
        fun editBuilder(action: StringBuilder.() -> Unit) {
            if (commandBuilder.length > initialLength) {
                commandBuilder.append("; ")
            }
            commandBuilder.action()
        }

        class FiltersSetScope(val commandBuilder: StringBuilder) : FilterScope {

            private val initialLength = commandBuilder.length

            override fun addFilter(
                input: List<MediaSource>,
                name: String,
                value: String?,
                args: List<Any?>?,
                output: List<MediaSource>
            ) {
                if (commandBuilder.length > initialLength) {
                    commandBuilder.append(", ")
                }
                commandBuilder.appendFilter(input, name, value, args, output)
            }

        }

    }

    interface FilterScope {

        fun addFilter(
            input: List<MediaSource>,
            name: String,
            value: String? = null,
            args: List<Any?>? = null,
            output: List<MediaSource>,
        )

    }

}
