/*
 * Passes every item state change to PNCFrame's static handleOption, along with the frame captured
 * at construction.
 */
package gui.pnc;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class PNCFrameItemForwarder2300 implements ItemListener {

    private PNCFrame frame;

    PNCFrameItemForwarder2300(PNCFrame frame) {
        this.frame = frame;
    }

    public final void itemStateChanged(ItemEvent itemEvent) {
        PNCFrame.handleOption(frame, itemEvent);
    }

}
