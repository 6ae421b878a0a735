/*
 * Builds and binds the list row where a user unsubscribes an email address from reminders.
 * createViewHolder inflates the row; bindViewHolder sets the header, clears any old error and
 * attaches two click handlers. A tap on the button hides the keyboard and validates the typed
 * address. Only a valid address reaches the ActionListener's onUnsubscribe, and an invalid one is
 * reported to the EmailInvalidListener. Both listeners may be null, and then the matching step is
 * skipped.
 */
package com.melretro.app.reminder.overview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.utils.EmailValidator;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils;

import de.lorbevik.business.android.aldi_at_ahead.R;

class EmailUnsubscribeBuilder implements ItemBuilder {

  private ReminderAdapter.ActionListener listener;

  /**
   * Told when a typed address fails validation; if null, a failure shows only as the false result
   * of validateEmail.
   */
  private final EmailInvalidListener invalidEmailListener;

  EmailUnsubscribeBuilder(EmailInvalidListener invalidEmailListener) {
    this.invalidEmailListener = invalidEmailListener;
  }

  @Override
  public ReminderAdapter.BaseViewHolder createViewHolder(ViewGroup parent) {
    View view =
      LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_email_unsubscribe_item, parent, false);
    return new ViewHolderUnsubscribe(view);
  }

  void setListener(ReminderAdapter.ActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(ReminderAdapter.BaseViewHolder viewHolder, ListItem item, final int position) {

    // The cast is unchecked, so the adapter must pass only holders created by createViewHolder
    // here.
    final ViewHolderUnsubscribe holder = (ViewHolderUnsubscribe) viewHolder;

    // The listener is read at tap time, so one set after binding still receives the call.
    holder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onHideKeyboard();
      }
    });

    holder.txtSectionHeader.setText(R.string.REMINDER_UNSUBSCRIBE_FROM_MAIL_TITLE);
    // Holders are recycled, so an error left from an earlier binding is cleared before the row is
    // shown again.
    holder.txtEmail.setError(null);

    holder.btnUnsubscribe.setOnClickListener(v -> {

      final Context context = holder.itemView.getContext();
      // Hiding the keyboard needs an Activity; with any other context this step is skipped and
      // validation still runs.
      if (context instanceof Activity) {
        KeyboardUtils.INSTANCE.hideKeyboard(((Activity) context), holder.txtEmail);
      }

      final String email = holder.txtEmail.getText().toString();

      if (validateEmail(holder.txtEmail)) {
        if (listener != null) {
          listener.onUnsubscribe(email);
        }
      }
    });
  }

  /**
   * Returns true only when EmailValidator accepts the field's current text. It clears the field's
   * error first and reports a failure to invalidEmailListener rather than setting an error on the
   * field.
   */
  private boolean validateEmail(EditText txtEmail) {

    final String email = txtEmail.getText().toString();

    txtEmail.setError(null);

    if (!EmailValidator.isValid(email)) {
      if (invalidEmailListener != null) {
        invalidEmailListener.onEmailInvalid();
      }
      return false;
    }

    return true;
  }

  static class ViewHolderUnsubscribe extends ReminderAdapter.BaseViewHolder {

    @BindView(R.id.D4_unsubscribe)
    View btnUnsubscribe;

    @BindView(R.id.D4_email_address)
    EditText txtEmail;

    @BindView(R.id.txt_section_header)
    TextView txtSectionHeader;

    ViewHolderUnsubscribe(View itemView) {
      super(itemView);
      // Fills the @BindView fields from itemView; until this runs they are null.
      ButterKnife.bind(this, itemView);
    }
  }
}
