// Stand-in for the Valnevan Composer's class of the same name (the host is served by no registry).
package org.valnevan.base;

public class ValnevanException extends Exception {

	public ValnevanException(String message) {
		super(message);
	}
}
