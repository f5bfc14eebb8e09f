/*
 * Routes each species B Load button press to OrthologyDialog.loadSpeciesB, which opens a file
 * chooser and stores the chosen path.
 */
package gui.pnc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadSpeciesBListener implements ActionListener {

    private OrthologyDialog dialog;

    LoadSpeciesBListener(OrthologyDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        dialog.loadSpeciesB(actionEvent);
    }

}
