/*
 * Navigation contract for opening the blog, implemented by BlogNavigatorImpl through the freemium
 * unlock flow.
 */
package tech.torravel.walkfit.features.settings.blog.navigations

interface BlogNavigator {
    fun openBlog()
}
