/*
 * Wires the unsubscribe row's views into a ViewHolderUnsubscribe and takes them away again. The
 * constructor looks up the button, the email field and the section header in the given view and
 * stores them on the holder, and unbind sets those three fields back to null.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class EmailUnsubscribeBuilder$ViewHolderUnsubscribe_ViewBinding implements Unbinder {
  private EmailUnsubscribeBuilder.ViewHolderUnsubscribe target;

  /**
   * Utils stops construction with an exception if a required id is absent from source, or if its
   * view is not of the requested class, so a layout without these ids cannot be bound.
   */
  public EmailUnsubscribeBuilder$ViewHolderUnsubscribe_ViewBinding(EmailUnsubscribeBuilder.ViewHolderUnsubscribe target,
      View source) {
    this.target = target;

    target.btnUnsubscribe = Utils.findRequiredView(source, R.id.D4_unsubscribe, "field 'btnUnsubscribe'");
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.D4_email_address, "field 'txtEmail'", EditText.class);
    target.txtSectionHeader = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'txtSectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailUnsubscribeBuilder.ViewHolderUnsubscribe target = this.target;
    // After the first call the target is already null, so a second call throws and each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUnsubscribe = null;
    target.txtEmail = null;
    target.txtSectionHeader = null;
  }
}
