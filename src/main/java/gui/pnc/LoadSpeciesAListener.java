/*
 * Routes each species A Load button press to OrthologyDialog.loadSpeciesA, which opens a file
 * chooser and stores the chosen path.
 */
package gui.pnc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadSpeciesAListener implements ActionListener {

    private OrthologyDialog dialog;

    LoadSpeciesAListener(OrthologyDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        dialog.loadSpeciesA(actionEvent);
    }

}
