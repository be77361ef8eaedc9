/*
 * Final class with no fields or methods declared.
 */
package tech.torravel.walkfit.data.tools;

public final class ToolsResourceIds {
}
