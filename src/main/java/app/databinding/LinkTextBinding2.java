/*
 * Base binding for a text view, a link view and a container. Each view is stored under its own
 * name, and the text view and link are also exposed under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class LinkTextBinding2 extends ViewDataBinding {
	protected LinkTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView textView,
	                           AldiLink link, ConstraintLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
		this.dropShipLink = link;
		this.container = container;
		// These two lines read fields assigned just above, so they must stay after them. Both
		// names then point at the same view objects, so a change made through either name reaches
		// the same view.
		this.messageText = textView;
		this.infoButton = dropShipLink;
	}

	@NonNull
	public final TextView textView;
	@NonNull
	public final AldiLink dropShipLink;
	@NonNull
	public final ConstraintLayout container;
	// The product details screen reads the drop-ship note and its link under these names
	@NonNull
	public final TextView messageText;
	@NonNull
	public final AldiLink infoButton;
}
