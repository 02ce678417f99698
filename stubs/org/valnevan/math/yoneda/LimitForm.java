// Stand-in for the Valnevan Composer's limit forms (the host is served by no registry).
package org.valnevan.math.yoneda;

import java.util.Arrays;
import java.util.List;

public class LimitForm extends Form {

	private final List<Form> coordinates;

	public LimitForm(String name, Form... coordinates) {
		super(name);
		this.coordinates = Arrays.asList(coordinates);
	}

	public List<Form> getCoordinates() {
		return coordinates;
	}
}
