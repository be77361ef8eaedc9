/*
 * Declares an empty interface for ExtendedMaterialTheme's extra color slot.
 */
package tech.torravel.fitapps_compose_material2.theme.extra

interface ExtraColors
