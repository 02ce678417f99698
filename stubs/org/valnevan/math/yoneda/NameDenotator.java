// Stand-in for the Valnevan Composer's denotator names (the host is served by no registry).
package org.valnevan.math.yoneda;

public class NameDenotator {

	private final String name;

	private NameDenotator(String name) {
		this.name = name;
	}

	public static NameDenotator make(String name) {
		return new NameDenotator(name);
	}

	public String toString() {
		return name;
	}
}
