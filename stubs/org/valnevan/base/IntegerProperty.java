// Stand-in for the Valnevan Composer's integer rubette property (the host is served by no registry).
package org.valnevan.base;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class IntegerProperty {

	private final String key;
	private final String name;
	private final int min;
	private final int max;
	private int value;
	private JTextField field;

	public IntegerProperty(String key, String name, int value) {
		this(key, name, value, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public IntegerProperty(String key, String name, int value, int min, int max) {
		this.key = key;
		this.name = name;
		this.value = value;
		this.min = min;
		this.max = max;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public int getInt() {
		return value;
	}

	/** A new text field for the properties dialog, showing the current value. */
	public JComponent getJComponent() {
		field = new JTextField(Integer.toString(value), 8);
		return field;
	}

	/** Takes the field's whole number within min..max; anything else leaves the value as it was. */
	public void apply() {
		try {
			int typed = Integer.parseInt(field.getText().trim());
			if (typed >= min && typed <= max) {
				value = typed;
			}
		} catch (NumberFormatException e) {
			// not a whole number: the value stays
		}
	}
}
