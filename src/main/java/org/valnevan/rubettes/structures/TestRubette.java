/*
 * Turns twelve integer properties into a melody with a NoteGenerator and sends each melody element
 * to its own output. run copies the properties into the note fields through readProperties and
 * feeds them to the generator in order. It then sets output j to element j of the generator's
 * current melody. The property keys and defaults are the same as those of StructuresRubette.
 */
package org.valnevan.rubettes.structures;

import javax.swing.JComponent;

import org.valnevan.base.IntegerProperty;
import org.valnevan.base.SimpleAbstractRubette;
import org.valnevan.composer.RunInfo;
import org.valnevan.util.NoteGenerator;

public class TestRubette extends SimpleAbstractRubette{
	
	private NoteGenerator noteGenerator;
	private int note1; 
	private int note2; 
	private int note3; 
	private int note4; 
	private int note5; 
	private int note6; 
	private int note7; 
	private int note8; 
	private int note9; 
	private int note10; 
	private int note11; 
	private int note12; 
	
	// Names of properties, for set and get
	private final String snote1 = "note1";
	private final String snote2 = "note2";
	private final String snote3 = "note3";
	private final String snote4 = "note4";
	private final String snote5 = "note5";
	private final String snote6 = "note6";
	private final String snote7 = "note7";
	private final String snote8 = "note8";
	private final String snote9 = "note9";
	private final String snote10 = "note10";
	private final String snote11 = "note11";
	private final String snote12 = "note12";
	
	/**
	 * Constructs a Test Rubette instance.
	 */
	public TestRubette(){
		super();
		
		this.setInCount(0);
		// Twelve outputs, one for each note property.
		this.setOutCount(12);
		
		this.noteGenerator = new NoteGenerator();
		
		// Odd-numbered notes get a 1 to 1000000 range; the even ones use the constructor without
		// bounds.
		this.putProperty(new IntegerProperty(snote1, "Note1",75, 1, 1000000));
		this.putProperty(new IntegerProperty(snote2, "Note2",74));
		this.putProperty(new IntegerProperty(snote3, "Note3",69, 1, 1000000));
		this.putProperty(new IntegerProperty(snote4, "Note4",68));
		this.putProperty(new IntegerProperty(snote5, "Note5",67, 1, 1000000));
		this.putProperty(new IntegerProperty(snote6, "Note6",66));
		this.putProperty(new IntegerProperty(snote7, "Note7",64, 1, 1000000));
		this.putProperty(new IntegerProperty(snote8, "Note8",73));
		this.putProperty(new IntegerProperty(snote9, "Note9",72, 1, 1000000));
		this.putProperty(new IntegerProperty(snote10, "Note10",70));
		this.putProperty(new IntegerProperty(snote11, "Note11",65, 1, 1000000));
		this.putProperty(new IntegerProperty(snote12, "Note12", 59));
		
	}
	
	@Override
	public void init() {}
	@Override
	public void run(RunInfo info) {
		// Properties are read again on each run, so changes between runs are used.
		this.readProperties();
		int[] notes=new int[12];
		notes[0]=note1;
	    notes[1]=note2;
	    notes[2]=note3;
	    notes[3]=note4;
	    notes[4]=note5;
	    notes[5]=note6;
	    notes[6]=note7;
	    notes[7]=note8;
	    notes[8]=note9;
	    notes[9]=note10;
	    notes[10]=note11;
	    notes[11]=note12;
	    
		
		noteGenerator.startNewMelody(1.0);
		
		for (int i = 0; i < 12; ++i) {
			noteGenerator.addNoteToMelody(notes[i]);
			// A stop request ends the feeding early and leaves the later notes out of the melody.
			if (info.stopped()) break;
		}
		// The loop follows the melody's actual size, so this run leaves any output past that size
		// unset.
		for (int j = 0; j < noteGenerator.getCurrentMelody().size(); ++j) {
				setOutput(j,noteGenerator.getCurrentMelody().get(j));
		}
	}
	private void readProperties() {
		this.note1 = ((IntegerProperty) this.getProperty(snote1)).getInt();
		this.note2 = ((IntegerProperty) this.getProperty(snote2)).getInt();
		this.note3 = ((IntegerProperty) this.getProperty(snote3)).getInt();
		this.note4 = ((IntegerProperty) this.getProperty(snote4)).getInt();
		this.note5= ((IntegerProperty) this.getProperty(snote5)).getInt();
		this.note6 = ((IntegerProperty) this.getProperty(snote6)).getInt();
		this.note7 = ((IntegerProperty) this.getProperty(snote7)).getInt();
		this.note8 = ((IntegerProperty) this.getProperty(snote8)).getInt();
		this.note9 = ((IntegerProperty) this.getProperty(snote9)).getInt();
		this.note10 = ((IntegerProperty) this.getProperty(snote10)).getInt();
		this.note11 = ((IntegerProperty) this.getProperty(snote11)).getInt();
		this.note12 = ((IntegerProperty) this.getProperty(snote12)).getInt();
	}
	/**
	 * Returns the base class's property panel unchanged.
	 */
	public JComponent getProperties(){
		return super.getProperties();
	}
	
	public String getGroup() {
		return "GroupTest";
	}
	
	public String getName() {
		return "Test";
	}
	
	public String getShortDescription() {
		return "Test Outputs";
	}
	
	public String getLongDescription() {
		return "Long description test";
	}
	
	/**
	 * Tip texts are fixed and ignore index.
	 */
	public String getInTip(int index) {
		return "InputTestTip";
	}
	
	public String getOutTip(int index){
		return "OutputTestTip";
	}
}
