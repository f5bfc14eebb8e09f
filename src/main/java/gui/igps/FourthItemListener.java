/*
 * Sends each item state change to predictedBoxChanged on the result panel given at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FourthItemListener implements ItemListener {
 private ResultPanel panel;
 
 FourthItemListener(ResultPanel panel){
    this.panel = panel;
 }
 
 public final void itemStateChanged(ItemEvent e) {
    this.panel.predictedBoxChanged(e);
 }
}
