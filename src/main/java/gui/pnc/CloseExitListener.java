/*
 * Terminates the JVM with status 0 as soon as the user asks to close the watched window.
 */
package gui.pnc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CloseExitListener extends WindowAdapter {

    CloseExitListener(OrthologyDialogLauncher launcher) {
    }

    @Override
    public final void windowClosing(WindowEvent windowEvent) {
        System.exit(0);
    }

}
