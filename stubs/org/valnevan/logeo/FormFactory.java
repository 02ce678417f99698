// Stand-in for the Valnevan Composer's form factory (the host is served by no registry).
package org.valnevan.logeo;

import org.valnevan.math.yoneda.Form;
import org.valnevan.math.yoneda.ListForm;

public class FormFactory {

	public static ListForm makeListForm(String name, Form elementForm) {
		return new ListForm(name, elementForm);
	}
}
