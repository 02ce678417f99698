// Stand-in for the Valnevan Composer's list denotators (the host is served by no registry).
package org.valnevan.math.yoneda;

import java.util.List;

import org.valnevan.base.ValnevanException;

public class ListDenotator extends Denotator {

	private final List<Denotator> factors;

	public ListDenotator(NameDenotator name, ListForm form, List<Denotator> factors) throws ValnevanException {
		super(name, form);
		for (Denotator factor : factors) {
			if (factor.getForm() != form.getElementForm()) {
				throw new ValnevanException("a factor is not of the element form of " + form.getName());
			}
		}
		this.factors = factors;
	}

	public List<Denotator> getFactors() {
		return factors;
	}

	public String toString() {
		return factors.toString();
	}
}
