// Stand-in for the Valnevan Composer's module elements (the host is served by no registry).
package org.valnevan.math.module;

import org.valnevan.math.arith.Rational;

public interface ModuleElement {

	Rational getRational();
}
