// Stand-in for the Valnevan Composer's limit denotators (the host is served by no registry).
package org.valnevan.math.yoneda;

import java.util.ArrayList;
import java.util.List;

import org.valnevan.base.ValnevanException;

public class LimitDenotator extends Denotator {

	private final List<Denotator> factors;

	public LimitDenotator(NameDenotator name, LimitForm form, List<Denotator> factors) throws ValnevanException {
		super(name, form);
		List<Form> factorForms = new ArrayList<Form>();
		for (Denotator factor : factors) {
			factorForms.add(factor.getForm());
		}
		if (!factorForms.equals(form.getCoordinates())) {
			throw new ValnevanException("the factors are not of the coordinate forms of " + form.getName());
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
