package org.valnevan.rubettes.structures;

import static org.junit.Assert.assertEquals;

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
		StructuresRubetteTest.type(panel, "Note3", "61");
		rubette.applyProperties();
		rubette.run(new RunInfo());
		
		int[] row = {75, 74, 61, 68, 67, 66, 64, 73, 72, 70, 65, 59};
		assertEquals(12, rubette.getOutCount());
		for (int j = 0; j < 12; j++){
			List<Denotator> factors = ((LimitDenotator) rubette.getOutput(j)).getFactors();
			assertEquals("Onset:" + (double) j, factors.get(0).toString());
			assertEquals("Pitch:" + row[j], factors.get(1).toString());
		}
	}
}
