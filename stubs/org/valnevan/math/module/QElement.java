// Stand-in for the Valnevan Composer's rational module element (the host is served by no registry).
package org.valnevan.math.module;

import org.valnevan.math.arith.Rational;

public class QElement implements ModuleElement {

	private final Rational value;

	public QElement(Rational value) {
		this.value = value;
	}

	public Rational getRational() {
		return value;
	}

	public String toString() {
		return value.toString();
	}
}
