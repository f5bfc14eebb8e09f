/*
 * Creates the main PNCFrame and displays it through ProgressHelper.showWindow.
 */
package gui.pnc;

import gui.ProgressHelper;

final class PNCFrameLauncher implements Runnable {

    public final void run() {
        PNCFrame frame = new PNCFrame();
        ProgressHelper.showWindow(frame);
    }

}
