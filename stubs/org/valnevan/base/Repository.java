// Stand-in for the Valnevan Composer's repository of forms (the host is served by no registry).
package org.valnevan.base;

import java.util.HashMap;
import java.util.Map;

import org.valnevan.math.module.QElement;
import org.valnevan.math.module.RElement;
import org.valnevan.math.module.ZElement;
import org.valnevan.math.yoneda.Form;
import org.valnevan.math.yoneda.LimitForm;
import org.valnevan.math.yoneda.PowerForm;
import org.valnevan.math.yoneda.SimpleForm;

public class Repository {

	private static final Repository system = makeSystemRepository();

	private final Map<String, Form> forms = new HashMap<String, Form>();

	public static Repository systemRepository() {
		return system;
	}

	private static Repository makeSystemRepository() {
		Repository repository = new Repository();
		SimpleForm onset = new SimpleForm("Onset", RElement.class);
		SimpleForm pitch = new SimpleForm("Pitch", QElement.class);
		SimpleForm loudness = new SimpleForm("Loudness", ZElement.class);
		SimpleForm duration = new SimpleForm("Duration", RElement.class);
		LimitForm note = new LimitForm("Note", onset, pitch, loudness, duration);
		repository.register(onset);
		repository.register(pitch);
		repository.register(loudness);
		repository.register(duration);
		repository.register(note);
		repository.register(new PowerForm("Score", note));
		return repository;
	}

	/** Answers the form registered under name, or null where there is none. */
	public Form getForm(String name) {
		return forms.get(name);
	}

	/** Registers form under its name, in place of any form registered under it before. */
	public void register(Form form) {
		forms.put(form.getName(), form);
	}
}
