/*
 * Builds a LocalFileContent for a file under baseDir. A default content type comes from the name's
 * extension. The path is then normalized, any root is stripped, and leading separators and
 * "."/".." segments are skipped. The cleaned path is resolved against baseDir.
 */
package io.ktor.client.content

import java.io.File
import io.ktor.http.ContentType
import io.ktor.http.fromFileExtension
import io.ktor.http.selectDefault

/**
 * Local file content body representation of a local file.
 */
@Suppress("FunctionName")
public fun LocalFileContent(
    baseDir: File,
    relativePath: String,
    contentType: ContentType = run {
        // The extension starts after the first dot of the last path segment.
        val nameStart = relativePath.lastIndexOfAny("/\\".toCharArray()) + 1
        // Searching from the start of the last segment finds its first dot, so "a/b.tar.gz" gives
        // extension "tar.gz".
        val dotIndex = relativePath.indexOf('.', nameStart)
        val candidates = if (dotIndex == -1) {
            emptyList<ContentType>()
        } else {
            ContentType.fromFileExtension(relativePath.substring(dotIndex + 1))
        }
        candidates.selectDefault()
    }
): LocalFileContent {
    val file = File(relativePath)
    var relative = file.normalize()
    // Strip the root so the path can only resolve inside baseDir.
    if (relative.isRooted) {
        var top = relative
        // Climbs parentFile to the topmost ancestor; that name's length and the separators after
        // it are then cut from the front.
        while (true) {
            top = top.parentFile ?: break
        }
        relative = File(relative.path.drop(top.name.length).dropWhile { it == '\\' || it == '/' })
    }
    // Skip leading separators and "." / ".." segments.
    val path = relative.path ?: ""
    val lastIndex = path.length - 1
    var index = 0
    // Example: "../../x" advances index by 3 twice, leaving "x"; a trailing ".." adds 2 and ends
    // the loop.
    while (index <= lastIndex) {
        val first = path[index]
        if (first == '\\' || first == '/') {
            index++
            continue
        }
        if (first != '.') break
        if (index == lastIndex) {
            index++
            break
        }
        val second = path[index + 1]
        if (second == '\\' || second == '/') {
            index += 2
            continue
        }
        if (second != '.') break
        if (index + 2 == path.length) {
            index += 2
            continue
        }
        val third = path[index + 2]
        if (third != '\\' && third != '/') break
        index += 3
    }
    if (index != 0) {
        // If every character was skipped, "." stands for baseDir itself.
        relative = if (index >= relative.path.length) File(".") else File(relative.path.substring(index))
    }
    // require throws IllegalArgumentException, while check throws IllegalStateException.
    require(!relative.startsWith(File(".."))) { "Bad relative path $file" }
    check(!relative.isAbsolute) { "Bad relative path $file" }
    return LocalFileContent(File(baseDir, relative.path), contentType)
}
