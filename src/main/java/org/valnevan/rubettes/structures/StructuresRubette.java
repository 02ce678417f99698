/*
 * Builds four note lists from a twelve-note series given as integer properties and sends them to
 * four outputs. run reads the properties into the note fields. Each pitchSeriesCreation method
 * then builds a position matrix of the series (makematrix) and one of its mirror
 * (makematrixinversion). It reorders their rows with createArrangements, reverses them with
 * cancrizan, and turns each of twelve rows into twelve Note denotators through
 * createNoteDenotator. Matrix entries are 1-based positions in the series, so they index back into
 * the pitch array and also give durations and loudness factors. The form fields are looked up once
 * in the constructor and shared by every note built.
 */
package org.valnevan.rubettes.structures;

import java.util.ArrayList;
import java.util.List;

import org.valnevan.base.IntegerProperty;
import org.valnevan.base.Repository;
import org.valnevan.base.ValnevanException;
import org.valnevan.base.SimpleAbstractRubette;
import org.valnevan.composer.RunInfo;
import org.valnevan.logeo.FormFactory;
import org.valnevan.math.arith.Rational;
import org.valnevan.math.module.QElement;
import org.valnevan.math.module.RElement;
import org.valnevan.math.module.ZElement;
import org.valnevan.math.yoneda.Denotator;
import org.valnevan.math.yoneda.LimitDenotator;
import org.valnevan.math.yoneda.LimitForm;
import org.valnevan.math.yoneda.ListDenotator;
import org.valnevan.math.yoneda.ListForm;
import org.valnevan.math.yoneda.NameDenotator;
import org.valnevan.math.yoneda.PowerForm;
import org.valnevan.math.yoneda.SimpleDenotator;
import org.valnevan.math.yoneda.SimpleForm;
import org.valnevan.util.NoteGenerator;

public class StructuresRubette extends SimpleAbstractRubette{
	
	/**
	 * Name given to each note, to each of its four parts and to the top-level list returned by
	 * every pitchSeriesCreation method.
	 */
	private NameDenotator emptyName;
	/**
	 * Name given to each per-row ListNote list inside an output.
	 */
	private NameDenotator euhName;
	
	/**
	 * Forms fetched by name from the system repository; noteForm and the four SimpleForm fields
	 * give the structure of each note built in createNoteDenotator.
	 */
	private PowerForm scoreForm;
	private LimitForm noteForm;
	private SimpleForm onsetForm;
	private SimpleForm pitchForm;
	private SimpleForm loudnessForm;
	private SimpleForm durationForm;
	private ListForm boolListForm;
	private ListForm listNoteForm;
	private ListForm listNoteNoteForm;
	
	private NoteGenerator noteGenerator;
	/**
	 * Filled from the properties by readProperties at the start of each run; note1 is the first
	 * pitch of the series.
	 */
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
	 * Constructs a Structures Rubette instance.
	 */
	public StructuresRubette(){
		super();
		
		this.emptyName=NameDenotator.make("  ");
		this.euhName=NameDenotator.make("euh");
		this.scoreForm = (PowerForm) Repository.systemRepository().getForm("Score");
		this.noteForm = (LimitForm) Repository.systemRepository().getForm("Note");
		this.onsetForm = (SimpleForm) Repository.systemRepository().getForm("Onset");
		this.pitchForm = (SimpleForm) Repository.systemRepository().getForm("Pitch");
		this.loudnessForm = (SimpleForm) Repository.systemRepository().getForm("Loudness");
		this.durationForm = (SimpleForm) Repository.systemRepository().getForm("Duration");
		this.boolListForm = (ListForm) Repository.systemRepository().getForm("BooleanList");
		this.listNoteForm=(ListForm) Repository.systemRepository().getForm("ListNote");
		this.listNoteNoteForm =(ListForm) Repository.systemRepository().getForm("ListNoteNote");
		
		// No inputs; the four outputs are the four lists set in run.
		this.setInCount(0);
		this.setOutCount(4);
		
		this.noteGenerator = new NoteGenerator();
		
		// The default pitches all have different values mod 12, which the position searches in
		// makematrix require. Odd-numbered notes get a 1 to 1000000 range, and the even ones use
		// the constructor without bounds.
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
		// Properties are read on every run, so edits made between runs take effect.
		this.readProperties();
		int[] notes=new int[12];
		notes[0]=note1; // On simplifie le code.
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
			// Stops feeding the generator as soon as the run is stopped.
			if (info.stopped()) break;
		}
		MyMatrix matrix=makematrix(notes);
		ListDenotator voice1A=pitchSeriesCreation1A(matrix,notes);
		// Output order is 1A, 2A, 1B, 2B; a null from a failed build is set as it is.
		setOutput(0,voice1A);
		setOutput(1,pitchSeriesCreation2A(matrix,notes));
		setOutput(2,pitchSeriesCreation1B(matrix,notes));
		setOutput(3,pitchSeriesCreation2B(matrix,notes));
		
		// This part of the code is to show how to get a note or its part.
		LimitDenotator note = (LimitDenotator) ((ListDenotator) voice1A.getFactors().get(0)).getFactors().get(0);
		System.out.println(note.getFactors());
		// Factor 1 is the pitch because createNoteDenotator adds onset, pitch, loudness and
		// duration in that order.
		SimpleDenotator nPitch = (SimpleDenotator) note.getFactors().get(1);
		System.out.println(nPitch.getRational());
	}
	/**
	 * The casts hold because the constructor stores an IntegerProperty under each key.
	 */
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
	 * Entry [p][j] is k+1, where myseries[k] has the pitch class of myseries[j] plus p, so row 0
	 * is 1 to 12. With the defaults, p=1 and j=0 give class 3+1=4, which is 64 at index 6, so the
	 * entry is 7. The series needs twelve distinct pitch classes; otherwise the search runs past
	 * index 11 and throws.
	 */
	public MyMatrix makematrix(int[] myseries){
		int myMatrix[][]= new int [12][12];
		int mytransposedseries[]=new int[12];
	
		for (int p=0;p<12;p++){ // one row per downward transposition
			int k=0;
			
				for (int j=0;j<12;j++){
					mytransposedseries[j]=myseries[j]-p*1;
				}
				
				// position (1-based) in the transposed series of each note's pitch class
				for (int j=0;j<12;j++){
					k=0;
					// floorMod keeps classes in 0..11 even for negative values, for example -4
					// maps to 8.
					while(Math.floorMod(mytransposedseries[k],12)!=Math.floorMod(myseries[j],12)){
						k++;
					}
					myMatrix[p][j]=k+1;
				}
			
		}
		return new MyMatrix(myMatrix);
	}
	
	/**
	 * Uses the same position search as makematrix, but against the series mirrored about its first
	 * note. Entry [p][j] is k+1, where 2*first - myseries[k] - p has the pitch class of
	 * myseries[j]. Example: with first note 75, the note 74 mirrors to 76. Entry [0][0] is always
	 * 1 because the mirror keeps the first note.
	 */
	public MyMatrix makematrixinversion(int[] myseries){
		int myMatrix[][]= new int [12][12];
		
		int mytransposedseries[]=new int[12];
		int invertedseries[]= new int[12];
		
		int firstnote= myseries[0];
		// mirror the series around its first note
		for (int m=0;m<myseries.length;m++){
			invertedseries[m]=2*firstnote-myseries[m];
		}
		for (int p=0;p<12;p++){
			int k=0;
		
				for (int j=0;j<12;j++){
					mytransposedseries[j]=invertedseries[j]-p*1;
				}
				
				for (int j=0;j<12;j++){
					k=0;
					while(Math.floorMod(mytransposedseries[k],12)!=Math.floorMod(myseries[j],12)){
						k++;
					}
					myMatrix[p][j]=k+1;
				}
	
		}
		return new MyMatrix(myMatrix);
	}
	
	
	// Orders the matrix rows so that row i is the one starting with presetserie[i].
	public MyMatrix createArrangements (MyMatrix Matrix,int[] presetserie){
		int i=0;
		int maxLines = presetserie.length; 
		int maxColumns = presetserie.length;
		// The size comes from presetserie, and each result row is the input's own row array rather
		// than a copy, so the arrays allocated here are replaced. Every value of presetserie must
		// start some row, or the search runs past the last row and throws.
		int[][] Arrangements=new int[maxLines][maxColumns];
		while(i<maxLines){
			int x=0;
			
			// The first matching row wins, so a later row with the same first value is never
			// picked.
			while(Matrix.getData()[x][0]!=presetserie[i]){
				x++;
			}	
			Arrangements[i]=Matrix.getData()[x];
			i++;
		}	
		return new MyMatrix(Arrangements);
	}
	
	// Reverses every row of the matrix (retrograde).
	public MyMatrix cancrizan(MyMatrix Matrix){
		int i=0; int j=0;
		int maxLines =Matrix.getData().length;
		// The row width is taken from row 0; j is reset after each row.
		int maxColumns =  Matrix.getData()[0].length;
		int[][] Cancrizan=new int[maxLines][maxColumns];
		while(i<maxLines){
			while(j<maxColumns){
		Cancrizan[i][j]= Matrix.getData()[i][maxColumns-j-1];
				j++;
			}
			j=0;
			i++;
		}
		return new MyMatrix(Cancrizan);
	}
	
	/**
	 * Builds output 0 as twelve rows of twelve notes. Pitches come from the position rows ordered
	 * by the first inversion row. Durations come from the reversed inversion rows ordered by that
	 * row read backwards. Loudness comes from the position matrix's anti-diagonal, shared column
	 * by column across all rows.
	 */
	public ListDenotator pitchSeriesCreation1A (MyMatrix Matrix, int[] presetSerie){
		int row = 0;
		int column;
		
		MyMatrix origMatrix=makematrix(presetSerie);
		MyMatrix invertMatrix=makematrixinversion(presetSerie);
		
		Repository r = Repository.systemRepository();	
		// Creates and registers the ListNote and ListNoteNote forms on each call, before they are
		// looked up by name below.
		ListForm listNote = FormFactory.makeListForm("ListNote", r.getForm("Note"));
		r.register(listNote);	
		r.register(FormFactory.makeListForm("ListNoteNote", listNote));
		
		MyMatrix Series= createArrangements(origMatrix,invertMatrix.getData()[0]);
		int[] durSeries= new int[12];
		for (int i=0;i<12;i++){
			// Anti-diagonal: i=0 reads [11][0] and i=11 reads [0][11].
			durSeries[i]=(origMatrix.getData()[11-i][i]); //Serie
		}
		
		int[] invertserie=new int[12];
		for (int i=0;i<12;i++){
			invertserie[i]=invertMatrix.getData()[0][12-i-1];
		}
		
		// Reversing puts each row's last entry first, so the ordering keys must come from the last
		// column. For a series with twelve distinct classes, every column holds 1 to 12 once.
		MyMatrix durSeriesMatrix=createArrangements(cancrizan(invertMatrix),invertserie);
		
		List<Denotator> output = new ArrayList<Denotator>();
	
		while (row<12){
			List<Denotator> arg = new ArrayList<Denotator>();
			int index = 0;
			column = 0; 
			while (column<12){
					
					// Entries are 1-based positions, hence the -1 when indexing presetSerie;
					// loudness is 10 times a value in 1 to 12, so 10 to 120.
					arg.add(createNoteDenotator(index,presetSerie[(Series.getData()[row][column])-1],10*(durSeries[column]),durSeriesMatrix.getData()[row][column]));
					// Onsets add up the row's durations, for example durations 3, 5, 2 give onsets
					// 0, 3, 8.
					index = index + durSeriesMatrix.getData()[row][column];
					column++;
			}
			
			ListForm lF = (ListForm) Repository.systemRepository().getForm("ListNote");
			try {
				output.add(new ListDenotator(euhName,lF,arg));
				row++;
			} catch (ValnevanException e) {
				// Any failure prints the stack trace and discards the whole output by returning
				// null.
				e.printStackTrace();
				return null;
			}
		}
		try {
			ListForm lF = (ListForm) Repository.systemRepository().getForm("ListNoteNote");
			return new ListDenotator(emptyName,lF,output);
		} catch (ValnevanException e) {
			e.printStackTrace();
			return null;
		}
		
	}
	/**
	 * Builds output 1 with the roles of 1A swapped. Pitches come from the inversion rows ordered
	 * by the first position row. Durations come from the reversed position rows ordered by that
	 * row read backwards.
	 */
	public ListDenotator pitchSeriesCreation2A (MyMatrix Matrix, int[] presetSerie){
		int row = 0;
		int column;
		
		MyMatrix origMatrix=makematrix(presetSerie);
		MyMatrix invertMatrix=makematrixinversion(presetSerie);
		
		Repository r = Repository.systemRepository();	
		ListForm listNote = FormFactory.makeListForm("ListNote", r.getForm("Note"));
		r.register(listNote);	
		r.register(FormFactory.makeListForm("ListNoteNote", listNote));
		
		MyMatrix Series= createArrangements(invertMatrix,origMatrix.getData()[0]);
		int[] durSeries= new int[12];
		System.out.printf("%d\n",-1);
		System.out.println("Coucou");
		for (int i=0;i<12;i++){
			// The column is 5 - i wrapped into 0..11: i=0 reads column 5, i=5 column 0, i=6 column
			// 11 and i=11 column 6.
			if (6-(i+1)>=0){
				
				durSeries[i]=(origMatrix.getData()[11-i][6-(i+1)]);
			}else{
				
				durSeries[i]=(origMatrix.getData()[11-i][6-(i+1)+12]);
			}
		}
		
		int[] invertserie=new int[12];
		for (int i=0;i<12;i++){
			invertserie[i]=origMatrix.getData()[0][12-i-1];
		}
		
		MyMatrix durSeriesMatrix=createArrangements(cancrizan(origMatrix),invertserie);
		
		List<Denotator> output = new ArrayList<Denotator>();
	
		while (row<12){
			List<Denotator> arg = new ArrayList<Denotator>();
			int index = 0;
			column = 0; 
			while (column<12){
					
					arg.add(createNoteDenotator(index,presetSerie[(Series.getData()[row][column])-1],10*(durSeries[column]),durSeriesMatrix.getData()[row][column]));
					index = index + durSeriesMatrix.getData()[row][column];
					column++;
			}
			
			ListForm lF = (ListForm) Repository.systemRepository().getForm("ListNote");
			try {
				output.add(new ListDenotator(euhName,lF,arg));
				row++;
			} catch (ValnevanException e) {
				e.printStackTrace();
				return null;
			}
		}
		try {
			ListForm lF = (ListForm) Repository.systemRepository().getForm("ListNoteNote");
			return new ListDenotator(emptyName,lF,output);
		} catch (ValnevanException e) {
			e.printStackTrace();
			return null;
		}
		
	}
	/**
	 * Builds output 2. Pitches come from the reversed inversion rows ordered by the first
	 * inversion row read backwards. Loudness comes from the inversion matrix's anti-diagonal.
	 * Durations come from the same reversed rows ordered by the first position row read backwards.
	 */
	public ListDenotator pitchSeriesCreation1B (MyMatrix Matrix, int[] presetSerie){
		int row = 0;
		int column;
		
		MyMatrix origMatrix=makematrix(presetSerie);
		MyMatrix invertMatrix=makematrixinversion(presetSerie);
		
		Repository r = Repository.systemRepository();	
		ListForm listNote = FormFactory.makeListForm("ListNote", r.getForm("Note"));
		r.register(listNote);	
		r.register(FormFactory.makeListForm("ListNoteNote", listNote));
		
		
		int[] invertserie=new int[12];
		for (int i=0;i<12;i++){
			invertserie[i]=invertMatrix.getData()[0][12-i-1];
		}
		
		MyMatrix Series= createArrangements(cancrizan(invertMatrix),invertserie);
		int[] durSeries= new int[12];
		for (int i=0;i<12;i++){
			durSeries[i]=(invertMatrix.getData()[11-i][i]); //Serie
		}
		
		int[] durserie=new int[12];
		for (int i=0;i<12;i++){
			durserie[i]=origMatrix.getData()[0][12-i-1];
		}
		
		MyMatrix durSeriesMatrix=createArrangements(cancrizan(invertMatrix),durserie);
		
		List<Denotator> output = new ArrayList<Denotator>();
	
		while (row<12){
			List<Denotator> arg = new ArrayList<Denotator>();
			int index = 0;
			column = 0; 
			while (column<12){
					
					arg.add(createNoteDenotator(index,presetSerie[(Series.getData()[row][column])-1],10*(durSeries[column]),durSeriesMatrix.getData()[row][column]));
					index = index + durSeriesMatrix.getData()[row][column];
					column++;
			}
			
			ListForm lF = (ListForm) Repository.systemRepository().getForm("ListNote");
			try {
				output.add(new ListDenotator(euhName,lF,arg));
				row++;
			} catch (ValnevanException e) {
				e.printStackTrace();
				return null;
			}
		}
		try {
			ListForm lF = (ListForm) Repository.systemRepository().getForm("ListNoteNote");
			return new ListDenotator(emptyName,lF,output);
		} catch (ValnevanException e) {
			e.printStackTrace();
			return null;
		}
		
	}
	/**
	 * Builds output 3. Pitches come from the reversed position rows ordered by the first position
	 * row read backwards. Loudness comes from the same shifted diagonal as pitchSeriesCreation2A.
	 * Durations come from the reversed position rows ordered by the first inversion row read
	 * backwards.
	 */
	public ListDenotator pitchSeriesCreation2B (MyMatrix Matrix, int[] presetSerie){
		int row = 0;
		int column;
		
		MyMatrix origMatrix=makematrix(presetSerie);
		MyMatrix invertMatrix=makematrixinversion(presetSerie);
		
		Repository r = Repository.systemRepository();	
		ListForm listNote = FormFactory.makeListForm("ListNote", r.getForm("Note"));
		r.register(listNote);	
		r.register(FormFactory.makeListForm("ListNoteNote", listNote));
		
		
		int[] invertserie=new int[12];
		for (int i=0;i<12;i++){
			invertserie[i]=origMatrix.getData()[0][12-i-1];
		}
		
		MyMatrix Series= createArrangements(cancrizan(origMatrix),invertserie);
		int[] durSeries= new int[12];
		for (int i=0;i<12;i++){
			if (6-(i+1)>=0){
				
				durSeries[i]=(origMatrix.getData()[11-i][6-(i+1)]);
			}else{
				
				durSeries[i]=(origMatrix.getData()[11-i][6-(i+1)+12]);
			}
		}
		
		int[] durserie=new int[12];
		for (int i=0;i<12;i++){
			durserie[i]=invertMatrix.getData()[0][12-i-1];
		}
		
		MyMatrix durSeriesMatrix=createArrangements(cancrizan(origMatrix),durserie);
		
		List<Denotator> output = new ArrayList<Denotator>();
	
		while (row<12){
			List<Denotator> arg = new ArrayList<Denotator>();
			int index = 0;
			column = 0; 
			while (column<12){
					
					arg.add(createNoteDenotator(index,presetSerie[(Series.getData()[row][column])-1],10*(durSeries[column]),durSeriesMatrix.getData()[row][column]));
					index = index + durSeriesMatrix.getData()[row][column];
					column++;
			}
			
			ListForm lF = (ListForm) Repository.systemRepository().getForm("ListNote");
			try {
				output.add(new ListDenotator(euhName,lF,arg));
				row++;
			} catch (ValnevanException e) {
				e.printStackTrace();
				return null;
			}
		}
		try {
			ListForm lF = (ListForm) Repository.systemRepository().getForm("ListNoteNote");
			return new ListDenotator(emptyName,lF,output);
		} catch (ValnevanException e) {
			e.printStackTrace();
			return null;
		}
		
	}
	/**
	 * Fixed labels and tip texts; the tips ignore index.
	 */
	public String getGroup() {
		return "Work";
	}
	
	public String getName() {
		return "Structure";
	}
	
	public String getShortDescription() {
		return "Test Outputs";
	}
	
	public String getLongDescription() {
		return "Long description test";
	}
	
	public String getInTip(int index) {
		return "InputTestTip";
	}
	
	public String getOutTip(int index){
		return "OutputTestTip";
	}
	
	/**
	 * Builds one Note from onset (real), pitch (rational), loudness (integer) and duration (real),
	 * in that order, each named with emptyName. run depends on this order when it reads factor 1
	 * as the pitch. Returns null if any denotator constructor throws.
	 */
	public Denotator createNoteDenotator(double onset, double pitch, int loudness, double duration) {
		try {
			List<Denotator> list = new ArrayList<Denotator>();
			list.add(new SimpleDenotator(emptyName, onsetForm, new RElement(onset)));
			list.add(new SimpleDenotator(emptyName, pitchForm, new QElement(new Rational(pitch))));
			list.add(new SimpleDenotator(emptyName, loudnessForm, new ZElement(loudness)));
			list.add(new SimpleDenotator(emptyName, durationForm, new RElement(duration)));
			return new LimitDenotator(emptyName,noteForm,list);
		} catch (ValnevanException e) {
			e.printStackTrace();
			return null;
		}
	}
}
