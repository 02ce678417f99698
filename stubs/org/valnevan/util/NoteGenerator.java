// Stand-in for the Valnevan Composer's melody generator (the host is served by no registry).
package org.valnevan.util;

import java.util.ArrayList;
import java.util.List;

import org.valnevan.base.Repository;
import org.valnevan.base.ValnevanException;
import org.valnevan.math.arith.Rational;
import org.valnevan.math.module.ModuleElement;
import org.valnevan.math.module.QElement;
import org.valnevan.math.module.RElement;
import org.valnevan.math.module.ZElement;
import org.valnevan.math.yoneda.Denotator;
import org.valnevan.math.yoneda.LimitDenotator;
import org.valnevan.math.yoneda.LimitForm;
import org.valnevan.math.yoneda.NameDenotator;
import org.valnevan.math.yoneda.SimpleDenotator;
import org.valnevan.math.yoneda.SimpleForm;

public class NoteGenerator {

	private static final NameDenotator NOTE_NAME = NameDenotator.make("");
	private static final int LOUDNESS = 120;

	private List<Denotator> melody = new ArrayList<Denotator>();
	private double noteDistance = 1;
	private double onset;

	/** Starts an empty melody whose notes follow each other at noteDistance, each lasting as long. */
	public void startNewMelody(double noteDistance) {
		this.noteDistance = noteDistance;
		this.onset = 0;
		this.melody = new ArrayList<Denotator>();
	}

	/** Adds a Note of the system repository at the current onset, and moves the onset on. */
	public void addNoteToMelody(double pitch) {
		Repository repository = Repository.systemRepository();
		ModuleElement[] values = { new RElement(onset), new QElement(new Rational(pitch)), new ZElement(LOUDNESS), new RElement(noteDistance) };
		LimitForm noteForm = (LimitForm) repository.getForm("Note");
		List<Denotator> factors = new ArrayList<Denotator>();
		try {
			for (int i = 0; i < values.length; i++) {
				factors.add(new SimpleDenotator(NOTE_NAME, (SimpleForm) noteForm.getCoordinates().get(i), values[i]));
			}
			melody.add(new LimitDenotator(NOTE_NAME, noteForm, factors));
		} catch (ValnevanException e) {
			throw new IllegalStateException("the system repository's Note does not fit its values", e);
		}
		onset += noteDistance;
	}

	public List<Denotator> getCurrentMelody() {
		return melody;
	}
}
