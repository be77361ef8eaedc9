/*
 * Marker subclass of BaseFragment with no members, which BaseWalkFitActivity checks for with is
 * and as?.
 */
package tech.torravel.walkfit.components.base

import androidx.viewbinding.ViewBinding
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment

abstract class WalkFragment<VB: ViewBinding> : BaseFragment<VB>()
