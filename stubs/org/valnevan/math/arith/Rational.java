// Stand-in for the Valnevan Composer's rational numbers (the host is served by no registry).
package org.valnevan.math.arith;

public class Rational {

	private final long numerator;
	private final long denominator;

	/** The exact value of a double: the smallest power of two that makes it whole is the denominator. */
	public Rational(double value) {
		long power = 1;
		while (value * power != Math.rint(value * power)) {
			power *= 2;
		}
		numerator = (long) (value * power);
		denominator = power;
	}

	public String toString() {
		return denominator == 1 ? Long.toString(numerator) : numerator + "/" + denominator;
	}
}
