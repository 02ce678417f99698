// Stand-in for the Valnevan Composer's base class of rubettes (the host is served by no registry).
package org.valnevan.base;

import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.valnevan.composer.RunInfo;
import org.valnevan.math.yoneda.Denotator;

public abstract class SimpleAbstractRubette {

	private final Map<String, IntegerProperty> properties = new LinkedHashMap<String, IntegerProperty>();
	private Denotator[] outputs = new Denotator[0];

	public abstract void init();

	public abstract void run(RunInfo info);

	public abstract String getName();

	public abstract String getGroup();

	public abstract String getShortDescription();

	public abstract String getOutTip(int index);

	/** The stand-in host wires no networks, so it hands no inputs to a rubette. */
	public void setInCount(int count) {
	}

	public void setOutCount(int count) {
		outputs = new Denotator[count];
	}

	public int getOutCount() {
		return outputs.length;
	}

	public void setOutput(int index, Denotator output) {
		outputs[index] = output;
	}

	public Denotator getOutput(int index) {
		return outputs[index];
	}

	public void putProperty(IntegerProperty property) {
		properties.put(property.getKey(), property);
	}

	public IntegerProperty getProperty(String key) {
		return properties.get(key);
	}

	/** The properties dialog's panel: a labelled text field for each property, in the order they were put. */
	public JComponent getProperties() {
		JPanel panel = new JPanel(new GridLayout(0, 2));
		for (IntegerProperty property : properties.values()) {
			panel.add(new JLabel(property.getName()));
			panel.add(property.getJComponent());
		}
		return panel;
	}

	/** Takes what was typed into the panel of the last getProperties(). */
	public void applyProperties() {
		for (IntegerProperty property : properties.values()) {
			property.apply();
		}
	}
}
