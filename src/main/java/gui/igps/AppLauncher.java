/*
 * Builds the main iGPSFrame and hands it to ProgressHelper.showWindow when run.
 */
package gui.igps;

import gui.ProgressHelper;

final class AppLauncher implements Runnable {
	public final void run() {
		ProgressHelper.showWindow(new iGPSFrame());
	}
}
