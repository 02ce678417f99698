// Stand-in for the Valnevan Composer's simple forms (the host is served by no registry).
package org.valnevan.math.yoneda;

import org.valnevan.math.module.ModuleElement;

public class SimpleForm extends Form {

	private final Class<? extends ModuleElement> elementType;

	public SimpleForm(String name, Class<? extends ModuleElement> elementType) {
		super(name);
		this.elementType = elementType;
	}

	public Class<? extends ModuleElement> getElementType() {
		return elementType;
	}
}
