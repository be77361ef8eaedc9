/*
 * Marks calorie counts as approximate with a tilde, so 250 gives ~250.
 */
package tech.torravel.walkfit.core.property

data object CaloriesProperty : PropertyType {
    fun formatCalories(calories: Int): String {
        return "~$calories"
    }
}
