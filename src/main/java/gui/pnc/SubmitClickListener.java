/*
 * Routes each Submit button press to the owning OrthologyDialog's submit method, which checks both
 * paths and starts the build.
 */
package gui.pnc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitClickListener implements ActionListener {

    private OrthologyDialog dialog;

    SubmitClickListener(OrthologyDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        dialog.submit(actionEvent);
    }

}
