/*
 * Keeps the user's pick of a reminder day and time as a pair of indices into a list of day
 * options, each holding its own list of times. The attached DatePresenter supplies the options
 * through the listener callbacks and gets the preselected date through syncDate. bindView then
 * either disables both text views when there are no options, or wires popup menus and restores the
 * indices from saved state or from the given date. Showing a new day resets the time to the first
 * entry, and getChosenDate turns the current indices back into a Date.
 */
package com.melretro.app.reminder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.tracking.Tracker;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.Date;
import java.util.List;

public class ReminderDateViewManager implements ReminderDaysListener {

	/**
	 * Keys are prefixed with the class's string form so they do not clash with other entries in
	 * the same Bundle.
	 */
	private static final String
				selectedDateKey = String.valueOf(ReminderDateViewManager.class) + ".selected_date",
				selectedTimeKey = String.valueOf(ReminderDateViewManager.class) + ".selected_time";

	private final DatePresenter dateSelector;

	private Date selectedDate;

	private List<ReminderDay> days;
	/**
	 * dayIndex points into days and timeIndex into that day's times; both start at 0 and change in
	 * onDaysLoaded on a match, or in showDays and showTime when the index has a label.
	 */
	private int dayIndex, timeIndex;

	@BindView(R.id.caption_date)
	TextView captionDate;

	@BindView(R.id.caption_time)
	TextView captionTime;

	@BindView(R.id.A4_setDays)
	TextView txtReminderDays;
	@BindView(R.id.A4_setTime)
	TextView txtReminderTime;

	private final Tracker tracker;


	ReminderDateViewManager(DatePresenter dateSelector, Tracker tracker) {
		this.dateSelector = dateSelector;
		this.tracker = tracker;
		// Registers this object with the presenter as soon as it is built.
		dateSelector.attach(this);
	}

	void bindView(final View popup, Bundle savedInstanceState, Date selectedDate) {
		ButterKnife.bind(this, popup);

		// Passes the field selectedDate, set through setSelectedDate, to the presenter; the
		// selectedDate parameter is used only below.
		syncDate();

		// With no day options both text views are disabled, no menus are wired and the given date
		// goes straight to the presenter's select.
		if(isEmptyList(days)){
			txtReminderDays.setEnabled(false);
			txtReminderTime.setEnabled(false);
			notifyDate(selectedDate);
		} else{
			txtReminderDays.setOnClickListener(view -> showDaysMenu(captionDate));
			txtReminderTime.setOnClickListener(view -> showTimeMenu(captionTime));
			restoreSelection(savedInstanceState, selectedDate);
		}
	}

	public void setSelectedDate(Date selectedDate) {
		this.selectedDate = selectedDate;
	}

	void syncDate() {
		dateSelector.setDate(selectedDate);
	}

	private boolean isEmptyList(List list) {
		return list == null || list.isEmpty();
	}

	private boolean isInvalidIndex(List list, int index) {
		return isEmptyList(list) || list.size() <= index || index < 0;
	}

	@Override
	public void onDaysLoaded(List<ReminderDay> days, Date selectedDate) {
		if(selectedDate != null){
			Pair<Integer, Integer> indices = findIndices(selectedDate, days);

			if(indices != null){
				dayIndex = indices.first == null ? 0 : indices.first;
				timeIndex = indices.second == null ? 0 : indices.second;
			}
		}

		// The time index is copied before showDays, because showDays calls showTime(0) and
		// overwrites timeIndex; with a null or unmatched date the previous indices are shown
		// again.
		int chosenTime = timeIndex;
		showDays(dayIndex);
		showTime(chosenTime);
	}

	@Override
	public void setDayOptions(List<ReminderDay> days) {
		this.days = days;
	}

	@SuppressLint("RestrictedApi")
	private void showDaysMenu(View anchor) {
		MenuBuilder menu = new MenuBuilder(anchor.getContext());
		menu.setCallback(new DaysMenuClickListener(this, anchor));

		// Each item's id is its index in days; this menu is only wired when days is non-empty.
		for (int i = 0; i < days.size(); i++) {
			menu.add(0, i, 0, days.get(i).getLabel());
		}

		MenuPopupHelper popup = new MenuPopupHelper(anchor.getContext(), menu, anchor);
		popup.setGravity(Gravity.END);
		popup.show();
	}

	@SuppressLint("RestrictedApi")
	private void showTimeMenu(View anchor) {
		MenuBuilder menu = new MenuBuilder(anchor.getContext());
		menu.setCallback(new TimeMenuClickListener(this, anchor));

		// Times come from the day currently shown, so this menu follows the last dayIndex.
		List<ReminderTime> times = days.get(dayIndex).getTimes();

		for (int i = 0; i < times.size(); i++) {
			menu.add(0, i, 0, times.get(i).getLabel());
		}

		MenuPopupHelper popup = new MenuPopupHelper(anchor.getContext(), menu, anchor);
		popup.setGravity(Gravity.END);
		popup.show();
	}

	/**
	 * Sends one event in the reminder category whose action is the given string resource and whose
	 * label is passed as is.
	 */
	private void trackSelection(Context context, int action, String label) {
		TrackingEventBuilder builder = new TrackingEventBuilder();
		builder.setCategory(context.getString(R.string.tracking_category_reminder));
		builder.setAction(context.getString(action));
		builder.setLabel(label);
		tracker.track(builder);
	}

	private void restoreSelection(Bundle savedInstanceState, Date selectedDate) {
		int dayIndex = 0, timeIndex = 0;

		// Saved state wins over the given date; saved indices are not range-checked here, and an
		// out-of-range one just leaves that text view unchanged.
		if (savedInstanceState != null) {
			dayIndex = savedInstanceState.getInt(selectedDateKey, 0);
			timeIndex = savedInstanceState.getInt(selectedTimeKey, 0);
		} else if (selectedDate != null) {
			Pair<Integer, Integer> indices = findIndices(selectedDate, days);

			if (indices != null) {
				dayIndex = indices.first == null ? 0 : indices.first;
				timeIndex = indices.second == null ? 0 : indices.second;
			}
		}

		// Day before time: showDays resets the time to 0 and getTimeLabel reads dayIndex, so
		// reversing these would show the wrong time.
		showDays(dayIndex);
		showTime(timeIndex);
	}

	// day and time position of the given date, or null if no option matches it
	Pair<Integer, Integer> findIndices(Date findDate, List<ReminderDay> options) {
		if (isEmptyList(options)) {
			return null;
		}

		// Example: for days holding 3 and 2 times, with findDate equal to the second time of the
		// second day, the first day counts reminderTime to 3 with no match, the counter resets and
		// reminderDay becomes 1, then the match stops at reminderTime 1, giving (1, 1); the first
		// matching time wins.
		int reminderDay = 0, reminderTime = 0;
		boolean found = false;

		for (final ReminderDay day : options) {
			final List<ReminderTime> times = day.getTimes();

			for (final ReminderTime time : times) {
				if (time.getDate().equals(findDate)) {
					found = true;
					break;
				}

				reminderTime++;
			}


			if (found) {
				break;
			}

			reminderDay++;
			// The time counter restarts for each day so the result is an index within that day's
			// own times.
			reminderTime = 0;
		}

		return !found ? null : new Pair<>(reminderDay, reminderTime);
	}

	String getDaysLabel(int reminderDay) {
		if(isInvalidIndex(days, reminderDay)){
			return null;
		}

		return days.get(reminderDay).getLabel();
	}

	String getTimeLabel(int reminderTime) {
		// Reads the field dayIndex rather than a parameter, so the time label belongs to the day
		// currently shown.
		if(isInvalidIndex(days, dayIndex) || days.get(dayIndex) == null){
			return null;
		}

		List<ReminderTime> times = days.get(dayIndex).getTimes();

		if(isInvalidIndex(times, reminderTime)){
			return null;
		}

		return times.get(reminderTime).getLabel();
	}

	private String showDays(int reminderDay) {
		String daysLabel = getDaysLabel(reminderDay);

		// An invalid index returns an empty string and leaves the text, dayIndex and timeIndex
		// unchanged.
		if(daysLabel == null){
			return "";
		}

		txtReminderDays.setText(daysLabel);
		dayIndex = reminderDay;
		showTime(0);
		return daysLabel;
	}

	private String showTime(int reminderTime) {
		String timeLabel = getTimeLabel(reminderTime);

		if(timeLabel == null){
			return "";
		}

		txtReminderTime.setText(timeLabel);
		timeIndex = reminderTime;
		return timeLabel;
	}

	public void saveState(Bundle outState) {
		// Stores the indices under the keys restoreSelection reads when bindView receives this
		// Bundle back.
		outState.putInt(selectedDateKey, dayIndex);
		outState.putInt(selectedTimeKey, timeIndex);
	}

	public Date getChosenDate() {
		// Returns null when there are no options or either stored index has no entry.
		if(isInvalidIndex(days, dayIndex)){
			return null;
		}

		List<ReminderTime> times = days.get(dayIndex).getTimes();

		if(isInvalidIndex(times, timeIndex)){
			return null;
		}

		return times.get(timeIndex).getDate();
	}

	private void notifyDate(Date date) {
		dateSelector.select(date);
	}
}
