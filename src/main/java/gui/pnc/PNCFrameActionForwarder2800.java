/*
 * Passes every action event to PNCFrame.handleOrthologousNetwork along with the frame captured at
 * construction, and adds no logic of its own.
 */
package gui.pnc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PNCFrameActionForwarder2800 implements ActionListener {

    private PNCFrame frame;

    PNCFrameActionForwarder2800(PNCFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        PNCFrame.handleOrthologousNetwork(frame, actionEvent);
    }

}
