// Stand-in for the Valnevan Composer's simple denotators (the host is served by no registry).
package org.valnevan.math.yoneda;

import org.valnevan.base.ValnevanException;
import org.valnevan.math.arith.Rational;
import org.valnevan.math.module.ModuleElement;

public class SimpleDenotator extends Denotator {

	private final ModuleElement element;

	public SimpleDenotator(NameDenotator name, SimpleForm form, ModuleElement element) throws ValnevanException {
		super(name, form);
		if (!form.getElementType().isInstance(element)) {
			throw new ValnevanException(element + " is not an element of form " + form.getName());
		}
		this.element = element;
	}

	public Rational getRational() {
		return element.getRational();
	}

	public String toString() {
		return getForm().getName() + ":" + element;
	}
}
