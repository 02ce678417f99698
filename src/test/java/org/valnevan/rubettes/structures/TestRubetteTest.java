/*
 * Tests TestRubette, which puts one note per output. Output j should hold onset j and pitch row[j]
 * from the properties panel. A run whose RunInfo reports stopped should leave later outputs null.
 */
package org.valnevan.rubettes.structures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import javax.swing.JComponent;

import org.junit.Test;
import org.valnevan.composer.RunInfo;
import org.valnevan.math.yoneda.Denotator;
import org.valnevan.math.yoneda.LimitDenotator;

public class TestRubetteTest {
	
	@Test
	public void outputJIsNoteJOfTheRowAtOnsetJ(){
		TestRubette rubette = new TestRubette();
		JComponent panel = rubette.getProperties();
		// Only Note3 changes, so the expected row is the default one with 69 replaced by 61.
		StructuresRubetteTest.type(panel, "Note3", "61");
		rubette.applyProperties();
		rubette.run(new RunInfo());
		
		int[] row = {75, 74, 61, 68, 67, 66, 64, 73, 72, 70, 65, 59};
		assertEquals(12, rubette.getOutCount());
		for (int j = 0; j < 12; j++){
			List<Denotator> factors = ((LimitDenotator) rubette.getOutput(j)).getFactors();
			// Onset j prints as a double, e.g. Onset:3.0.
			assertEquals("Onset:" + (double) j, factors.get(0).toString());
			assertEquals("Pitch:" + row[j], factors.get(1).toString());
		}
	}
	
	@Test
	public void aStoppedRunOutputsOnlyTheNotesAddedBeforeTheStop(){
		TestRubette rubette = new TestRubette();
		rubette.run(new RunInfo(){
			public boolean stopped(){
				return true;
			}
		});
		
		// With stopped always true, only the first note, at onset 0 with the default pitch 75, is
		// expected, and output 1 stays null.
		assertEquals("[Onset:0.0, Pitch:75, Loudness:120, Duration:1.0]", rubette.getOutput(0).toString());
		assertNull(rubette.getOutput(1));
	}
}
