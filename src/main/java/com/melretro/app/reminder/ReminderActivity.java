/*
 * Opens the reminder screen for a product passed in the intent extras. When the extras carry a
 * reminder id that the injected store resolves, a single local or e-mail fragment for that
 * reminder fills the content frame and the tabs are hidden. Otherwise a two-tab pager offers a new
 * local or e-mail reminder, each created with id -1. The shopping-list flag is handed unchanged to
 * whichever fragments are built, and trackScreen reports the view resource that trackView last
 * recorded.
 */
package com.melretro.app.reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import b.j.a.B;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.model.product.Product;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.reminder.email.EmailReminderFragment;
import com.melretro.app.reminder.local.LocalReminderFragment;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.tabs.SlidingTabLayout;

import de.lorbevik.business.android.aldi_at_ahead.R;

import javax.inject.Inject;

public class ReminderActivity extends BaseActivity {

	@Inject ReminderStore reminderStore;


	@BindView(R.id.reminder_content)
	FrameLayout content;
	@BindView(R.id.shadow)
	View shadow;
	@BindView(R.id.tabindicator)
	SlidingTabLayout tabIndicator;
	@BindView(R.id.toolbar_shadow)
	View toolbarShadow;
	@BindView(R.id.viewpager)
	ViewPager viewPager;
	/**
	 * Starts as the app reminder view and is overwritten by each trackView call, so trackScreen
	 * reports whichever view was tracked last; zero or negative values are not tracked.
	 */
	private int titleRes = R.string.tracking_view_reminder_app;

	private Product product;
	private Reminder reminder;
	private boolean fromShoppingList;


	@Override
	protected int getLayoutResId() {
		return R.layout.reminder_activity;
	}

	@Override
	public String getScreenName() {
		return getString(R.string.tracking_category_reminder);
	}

	@Override
	public void trackScreen() {
		if (titleRes > 0) {
			trackView(titleRes);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound and the store injected first, because the reminder lookup below needs
		// reminderStore and showContent touches the bound views.
		ButterKnife.bind(this);
		AppInjector.getComponent().inject(this);

		Bundle bundle = getIntent().getExtras();

		// With no extras, product stays null, no reminder is loaded and the pager is shown.
		if (bundle != null) {
			product = bundle.getParcelable("product_details");

			if (bundle.containsKey("reminder_id")) {
				long reminderId = bundle.getLong("reminder_id");
				// look up the saved reminder by its id
				reminder = reminderStore.find(reminderId);
			}

			// fromShoppingList stays false unless the key is present.
			if (bundle.containsKey("is_from_shopping_list")) {
				fromShoppingList = bundle.getBoolean("is_from_shopping_list", false);
			}
		}

		// The single fragment is chosen only when a reminder was found; a missing id or a null
		// result from the store leads to the pager.
		showContent();
	}

	/**
	 * Stores viewId in titleRes before sending, so a later trackScreen repeats this view; the
	 * event pairs the reminder category string with the view's string.
	 */
	private void trackView(final int viewId) {
		titleRes = viewId;
		TrackingEvent trackingEvent = TrackingEvent.create(getString(R.string.tracking_category_reminder), getString(viewId));
		tracker.track(trackingEvent);
	}

	/**
	 * Reached only when reminder is non-null, since it reads the reminder's type and id.
	 */
	private void showFragment() {
		viewPager.setVisibility(View.GONE);
		tabIndicator.setVisibility(View.GONE);
		shadow.setVisibility(View.GONE);

		String tag = "reminder_fragment_tag";
		// A fragment already under this tag, such as one the fragment manager restored after the
		// activity was recreated, is kept so a second copy is not added on top.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null) {
			return;
		}

		// type 1 is a local reminder, any other type is an e-mail reminder
		fragment = reminder.getType() != 1
				? EmailReminderFragment.newInstance(product, reminder.getId(), fromShoppingList)
				: LocalReminderFragment.newInstance(product, reminder.getId(), fromShoppingList);

		final FragmentManager fragmentManager = getSupportFragmentManager();
		final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.reminder_content, fragment, tag);
		fragmentTransaction.commit();
	}

	private void setupPager() {
		final FragmentManager fragmentManager = getSupportFragmentManager();
		// Titles are read from the application context; the pager fragments get id -1 because no
		// reminder exists yet.
		final B adapter = new ReminderPagerAdapter(getApplicationContext(), fragmentManager, product, fromShoppingList);

		toolbarShadow.setVisibility(View.GONE);
		viewPager.setAdapter(adapter);
		tabIndicator.setTabView(R.layout.reminder_tab_view_item, R.id.textView);
		tabIndicator.setDividerColors(ContextCompat.getColor(this, android.R.color.transparent));
		tabIndicator.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.aldi_orange));
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	private void showContent() {
		content.setVisibility(View.VISIBLE);

		if (reminder == null) {
			setupPager();
		} else {
			showFragment();
		}
	}

	/**
	 * Builds a fixed two-entry set where the titles array sets the count and its order must line
	 * up with the positions handed out below.
	 */
	private static class ReminderPagerAdapter extends B {
		private final Product product;
		private final String[] titles;
		private final boolean fromShoppingList;

		ReminderPagerAdapter(final Context context, final FragmentManager fragmentManager, final Product product, final boolean fromShoppingList) {
			super(fragmentManager);
			this.product = product;
			this.fromShoppingList = fromShoppingList;
			// Title order must match the fragments' order: position 0 is the local tab and
			// position 1 the e-mail tab.
			titles = new String[]{
					context.getString(R.string.REMINDER_PAGE_LOCAL_TITLE),
					context.getString(R.string.REMINDER_PAGE_EMAIL_TITLE)
			};
		}

		@Override
		public int a() {
			return titles.length;
		}

		@Override
		public Fragment c(final int position) {
			// Only position 0 yields the local fragment; any other position, even one past the
			// title count, yields an e-mail fragment with id -1.
			switch (position) {
				case 0:
					return LocalReminderFragment.newInstance(product, -1, fromShoppingList);
				default:
					return EmailReminderFragment.newInstance(product, -1, fromShoppingList);
			}
		}

		@Override
		public CharSequence a(final int position) {
			// Positions outside 0 and 1 throw ArrayIndexOutOfBoundsException.
			return titles[position];
		}
	}

}
