// Stand-in for the Valnevan Composer's run information (the host is served by no registry).
package org.valnevan.composer;

public class RunInfo {

	/** Whether the host asked the run to stop; the stand-in host never does. */
	public boolean stopped() {
		return false;
	}
}
