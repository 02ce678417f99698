// Stand-in for the Valnevan Composer's forms (the host is served by no registry).
package org.valnevan.math.yoneda;

public abstract class Form {

	private final String name;

	protected Form(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
