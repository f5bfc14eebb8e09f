/*
 * Passes every action event to PNCFrame's static handleSearch, along with the frame captured at
 * construction, and adds no logic of its own.
 */
package gui.pnc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PNCFrameActionForwarder1900 implements ActionListener {

    private PNCFrame frame;

    PNCFrameActionForwarder1900(PNCFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        PNCFrame.handleSearch(frame, actionEvent);
    }

}
