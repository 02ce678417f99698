// Stand-in for the Valnevan Composer host program (served by no registry): it loads the rubettes that a
// plug-in jar's manifest attribute Plugin lists, and runs one of them after its properties dialog.
package org.valnevan.composer;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.valnevan.base.SimpleAbstractRubette;

public class Composer {

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("usage: Composer <plugin jar> [<rubette name>]");
			System.exit(2);
		}
		File jar = new File(args[0]);
		String plugins;
		try (JarFile jarFile = new JarFile(jar)) {
			Manifest manifest = jarFile.getManifest();
			plugins = manifest == null ? null : manifest.getMainAttributes().getValue("Plugin");
		}
		if (plugins == null) {
			System.err.println(jar + " has no Plugin attribute in its manifest");
			System.exit(1);
		}
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Composer.class.getClassLoader());
		SimpleAbstractRubette chosen = null;
		for (String className : plugins.trim().split("\\s+")) {
			SimpleAbstractRubette rubette = (SimpleAbstractRubette) loader.loadClass(className).getDeclaredConstructor().newInstance();
			System.out.println(rubette.getGroup() + "/" + rubette.getName() + ": " + rubette.getShortDescription());
			if (args.length > 1 && rubette.getName().equals(args[1])) {
				chosen = rubette;
			}
		}
		if (args.length > 1) {
			if (chosen == null) {
				System.err.println("no rubette named " + args[1]);
				System.exit(1);
			}
			run(chosen);
		}
		System.exit(0);
	}

	private static void run(SimpleAbstractRubette rubette) {
		JComponent panel = rubette.getProperties();
		if (!GraphicsEnvironment.isHeadless() && JOptionPane.showConfirmDialog(null, panel, rubette.getName(),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			System.out.println("Cancelled: " + rubette.getName() + " is not run.");
			return;
		}
		rubette.applyProperties();
		rubette.init();
		rubette.run(new RunInfo());
		for (int i = 0; i < rubette.getOutCount(); i++) {
			System.out.println(i + " " + rubette.getOutTip(i) + ": " + rubette.getOutput(i));
		}
	}
}
