/*
 * Computes a file's size in bytes, summing directory contents recursively.
 */
package tech.torravel.walkfit.core.extensions

import java.io.File

internal fun File.sizeOf(): Long {
    if (isDirectory) {
        var size = 0L
        // A null listing adds nothing, leaving the size unchanged.
        listFiles()?.forEach { file ->
            size += file.sizeOf()
        }
        return size
    } else {
        return length()
    }
}
