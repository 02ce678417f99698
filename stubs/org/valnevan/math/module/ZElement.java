// Stand-in for the Valnevan Composer's integer module element (the host is served by no registry).
package org.valnevan.math.module;

import org.valnevan.math.arith.Rational;

public class ZElement implements ModuleElement {

	private final int value;

	public ZElement(int value) {
		this.value = value;
	}

	public Rational getRational() {
		return new Rational(value);
	}

	public String toString() {
		return Integer.toString(value);
	}
}
