/*
 * Shows a bottom-sheet calendar that pages through months in a ViewPager2, filled from the view
 * model's items and moved to the last page on every update. The previous and next buttons move one
 * page at a time, and the page callback enables them based on the current position. The page
 * callback and the goal tab listener are attached only between onResume and onPause. Each page
 * change or tab choice logs a screen-load event with the current month and tab, and dismissing the
 * sheet logs a close event.
 */
package tech.torravel.walkfit.ui.calendar

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import m.g0.o.b.x0.m.p1.c_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.core.ui.base.dialog.BaseBottomSheetDialog
import tech.torravel.walkfit.databinding.FragmentCalendarBinding
import tech.torravel.walkfit.domain.model.goal.GoalType
import tech.torravel.walkfit.ui.calendar.month.adapter.CalendarAdapter

class CalendarBottomSheetDialog : BaseBottomSheetDialog<FragmentCalendarBinding>() {

    private lateinit var adapter: CalendarAdapter

    private val analyticsTracker by inject<AnalyticsTracker>()
    private val viewModel by viewModel<CalendarViewModel>()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Enabled only after the first page. With 5 months, page 4 disables next because 4 < 4
            // is false, while page 0 disables previous.
            binding.btnPreviousMonth.isEnabled = position > INITIAL_POSITION
            binding.btnNextMonth.isEnabled = position < adapter.itemCount - 1
            sendScreenLoadEvent()
        }
    }

    /**
     * Stores the type in the view model before logging, so the event carries the newly chosen tab;
     * the trailing Unit makes the lambda's type match the listener.
     */
    private val goalTypeListener = { goalType: GoalType ->
        viewModel.selectedGoalType.value = goalType
        sendScreenLoadEvent()
        Unit
    }

    override fun createBinding(container: ViewGroup?) =
        FragmentCalendarBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled until onResume runs the page callback for the page that is showing.
        with(binding.btnNextMonth) {
            isEnabled = false
            setOnClickListener {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }

        with(binding.btnPreviousMonth) {
            isEnabled = false
            setOnClickListener {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            }
        }

        adapter = CalendarAdapter(this)

        with(binding.viewPager) {
            adapter = this@CalendarBottomSheetDialog.adapter
        }

        viewModel.items.observe(viewLifecycleOwner) { items ->
            with(adapter) {
                this.items = items
                notifyDataSetChanged()
            }
            // Moves to the newest month without animation after each data update.
            binding.viewPager.setCurrentItem(adapter.itemCount - 1, false)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
        }

        c_2.T(binding.viewPager)

        // Отключаем вложенную прокрутку у ViewPager
        c_2.s0(binding.viewPager).isNestedScrollingEnabled = false
    }

    override fun onResume() {
        super.onResume()
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.goalTabs.setSelectListener(goalTypeListener)
        // Called directly so the buttons and the load event match the page already shown when the
        // sheet resumes.
        pageChangeCallback.onPageSelected(binding.viewPager.currentItem)
    }

    override fun onPause() {
        super.onPause()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        // Cleared so that tab taps while paused neither change the goal type nor log events.
        binding.goalTabs.setSelectListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analyticsTracker.logEvent("goal_calendar_close_click")
    }

    private fun sendScreenLoadEvent() {
        // Skips logging when adapter items hold no entry at the current page.
        val month = adapter.items.getOrNull(binding.viewPager.currentItem)?.month ?: return
        // The tab value is null while no goal type is selected.
        analyticsTracker.logEvent(
            "goal_calendar_screen_load",
            "month" to month,
            "tab" to viewModel.selectedGoalType.value?.tab
        )
    }

    companion object {

        /** Первый отображаемый месяц */
        private const val INITIAL_POSITION = 0
    }
}
