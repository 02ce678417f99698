// Stand-in for the Valnevan Composer's real module element (the host is served by no registry).
package org.valnevan.math.module;

import org.valnevan.math.arith.Rational;

public class RElement implements ModuleElement {

	private final double value;

	public RElement(double value) {
		this.value = value;
	}

	public Rational getRational() {
		return new Rational(value);
	}

	public String toString() {
		return Double.toString(value);
	}
}
