/*
 * Immutable pairing of text with a boxed Integer, so number may be null and callers unboxing it
 * must check first.
 */
package app.mylist.model;

public class ValuePair {

	private final String text;
	private final Integer number;
	public ValuePair(String text, Integer number) {
		this.text = text;
		this.number = number;
	}

	public Integer getNumber() {
		return number;
	}

	public String getText() {
		return text;
	}
}
