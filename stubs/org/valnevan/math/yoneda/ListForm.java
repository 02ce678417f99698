// Stand-in for the Valnevan Composer's list forms (the host is served by no registry).
package org.valnevan.math.yoneda;

public class ListForm extends Form {

	private final Form elementForm;

	public ListForm(String name, Form elementForm) {
		super(name);
		this.elementForm = elementForm;
	}

	public Form getElementForm() {
		return elementForm;
	}
}
