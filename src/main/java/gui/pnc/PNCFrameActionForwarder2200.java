/*
 * Passes every action event to PNCFrame.handleOpenProject along with the frame captured at
 * construction, and adds no logic of its own.
 */
package gui.pnc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PNCFrameActionForwarder2200 implements ActionListener {

    private PNCFrame frame;

    PNCFrameActionForwarder2200(PNCFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        PNCFrame.handleOpenProject(frame, actionEvent);
    }

}
