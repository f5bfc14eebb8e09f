/*
 * Routes each Clear button press to the owning OrthologyDialog's clear method, passing the event
 * through unchanged.
 */
package gui.pnc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearClickListener implements ActionListener {

    private OrthologyDialog dialog;

    ClearClickListener(OrthologyDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        dialog.clear(actionEvent);
    }

}
