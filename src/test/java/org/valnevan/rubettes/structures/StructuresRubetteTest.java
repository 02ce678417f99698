/*
 * Drives StructuresRubette as the properties dialog would: getProperties builds the panel, type
 * fills its labelled fields, applyProperties takes them, run fills the outputs, and note reads one
 * Note back out of an output. The matrix helpers are also called directly, on rows and on a small
 * MyMatrix.
 */
package org.valnevan.rubettes.structures;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;
import org.valnevan.composer.RunInfo;
import org.valnevan.math.yoneda.Denotator;
import org.valnevan.math.yoneda.ListDenotator;

public class StructuresRubetteTest {
	
	private static final int[] DEFAULT_ROW = {75, 74, 69, 68, 67, 66, 64, 73, 72, 70, 65, 59};
	
	// Types text into the panel's field labelled label, as a user would in the properties dialog.
	static void type(JComponent panel, String label, String text){
		Component[] components = panel.getComponents();
		for (int i = 0; i < components.length; i++){
			// Assumes each label is added just before its field, so the field sits at i + 1; the
			// first matching label wins.
			if (components[i] instanceof JLabel && ((JLabel) components[i]).getText().equals(label)){
				((JTextField) components[i + 1]).setText(text);
				return;
			}
		}
		throw new AssertionError("no field " + label);
	}
	
	/**
	 * Outputs are lists of lists, so note(r, 0, 0, 1) is the second note of output 0's first list.
	 */
	static Denotator note(StructuresRubette rubette, int output, int list, int index){
		ListDenotator lists = (ListDenotator) rubette.getOutput(output);
		return ((ListDenotator) lists.getFactors().get(list)).getFactors().get(index);
	}
	
	@Test
	public void defaultRowGivesFourVoicesOfTwelveListsOfTwelveNotes(){
		StructuresRubette rubette = new StructuresRubette();
		// The panel must exist before applyProperties, which reads its fields; fields left
		// untouched keep their defaults.
		rubette.getProperties();
		rubette.applyProperties();
		rubette.run(new RunInfo());
		
		assertEquals(4, rubette.getOutCount());
		for (int output = 0; output < 4; output++){
			ListDenotator lists = (ListDenotator) rubette.getOutput(output);
			assertEquals(12, lists.getFactors().size());
			for (Denotator list : lists.getFactors()){
				assertEquals(12, ((ListDenotator) list).getFactors().size());
				assertEquals("Note", ((ListDenotator) list).getFactors().get(11).getForm().getName());
			}
		}
		assertEquals("[Onset:0.0, Pitch:75, Loudness:20, Duration:5.0]", note(rubette, 0, 0, 0).toString());
		// The second onset, 5.0, is the first onset 0.0 plus its duration 5.0, so notes are
		// expected back to back.
		assertEquals("[Onset:5.0, Pitch:74, Loudness:90, Duration:8.0]", note(rubette, 0, 0, 1).toString());
		assertEquals("[Onset:0.0, Pitch:75, Loudness:110, Duration:12.0]", note(rubette, 1, 0, 0).toString());
		assertEquals("[Onset:0.0, Pitch:67, Loudness:70, Duration:12.0]", note(rubette, 2, 0, 0).toString());
		assertEquals("[Onset:0.0, Pitch:59, Loudness:110, Duration:5.0]", note(rubette, 3, 0, 0).toString());
	}
	
	@Test
	public void rowTypedIntoThePanelIsUsedAndAnEntryBelowItsMinimumIsRefused(){
		StructuresRubette rubette = new StructuresRubette();
		JComponent panel = rubette.getProperties();
		for (int i = 0; i < 12; i++){
			type(panel, "Note" + (i + 1), Integer.toString(60 + i));
		}
		rubette.applyProperties();
		// A new panel shows the applied row; Note1's 0 must be refused, so the pitch below stays
		// 60.
		type(rubette.getProperties(), "Note1", "0");
		rubette.applyProperties();
		rubette.run(new RunInfo());
		
		assertEquals("[Onset:0.0, Pitch:60, Loudness:120, Duration:2.0]", note(rubette, 0, 0, 0).toString());
	}
	
	@Test
	public void matrixRules(){
		StructuresRubette rubette = new StructuresRubette();
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, rubette.makematrix(DEFAULT_ROW).getData()[0]);
		assertArrayEquals(new int[] {1, 7, 3, 10, 12, 9, 2, 11, 6, 4, 8, 5}, rubette.makematrixinversion(DEFAULT_ROW).getData()[0]);
		// a row low enough that its transpositions and inversion go below zero
		int[] lowRow = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
		// The expected values wrap within 1..12: 11 + 2 and 12 + 2 become 1 and 2.
		assertArrayEquals(new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 1, 2}, rubette.makematrix(lowRow).getData()[2]);
		// Each entry x is expected as 14 - x, with 13 wrapping to 1.
		assertArrayEquals(new int[] {1, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2}, rubette.makematrixinversion(lowRow).getData()[0]);
		
		MyMatrix matrix = new MyMatrix(new int[][] {{3, 1, 2}, {1, 2, 3}, {2, 3, 1}});
		// Row i is expected at position arrangement[i], so {3, 1, 2} lands in row 2.
		assertArrayEquals(new int[][] {{2, 3, 1}, {3, 1, 2}, {1, 2, 3}}, rubette.createArrangements(matrix, new int[] {2, 3, 1}).getData());
		// Each row is expected reversed.
		assertArrayEquals(new int[][] {{2, 1, 3}, {3, 2, 1}, {1, 3, 2}}, rubette.cancrizan(matrix).getData());
	}
}
