/*
 * Builds the orthology dialog on the event thread, ties program exit to its close request, then
 * shows it.
 */
package gui.pnc;

import javax.swing.JFrame;

final class OrthologyDialogLauncher implements Runnable {

    public final void run() {
        OrthologyDialog dialog = new OrthologyDialog(new JFrame(), true);
        dialog.addWindowListener(new CloseExitListener(this));
        dialog.setVisible(true);
    }

}
