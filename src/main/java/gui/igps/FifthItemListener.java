/*
 * Sends each item state change to backgroundBoxChanged on the result panel given at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FifthItemListener implements ItemListener {
 private ResultPanel panel;
 
 FifthItemListener(ResultPanel panel){
    this.panel = panel;
 }
 
 public final void itemStateChanged(ItemEvent e) {
    this.panel.backgroundBoxChanged(e);
 }
}
