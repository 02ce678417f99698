// Stand-in for the Valnevan Composer's denotators (the host is served by no registry).
package org.valnevan.math.yoneda;

public abstract class Denotator {

	private final Form form;

	protected Denotator(NameDenotator name, Form form) {
		this.form = form;
	}

	public Form getForm() {
		return form;
	}
}
