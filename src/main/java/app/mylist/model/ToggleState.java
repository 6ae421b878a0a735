/*
 * Immutable pair of selected and expanded flags fixed at construction; any change in state needs a
 * new instance.
 */
package app.mylist.model;

public class ToggleState {

	private final boolean selected;
	private final boolean expanded;

	public ToggleState(boolean selected, boolean expanded) {
		this.selected = selected;
		this.expanded = expanded;
	}

	public boolean isExpanded() {

		return expanded;
	}

	public boolean isSelected() {
		return selected;
	}
}
