// Stand-in for the Valnevan Composer's power forms (the host is served by no registry).
package org.valnevan.math.yoneda;

public class PowerForm extends Form {

	public PowerForm(String name, Form elementForm) {
		super(name);
	}
}
