/*
 * Sends each item state change to duplicatedBoxChanged on the result panel given at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SixthItemListener implements ItemListener {
 private ResultPanel panel;
 
 SixthItemListener(ResultPanel panel){
    this.panel = panel;
 }
 
 public final void itemStateChanged(ItemEvent e) {
    this.panel.duplicatedBoxChanged(e);
 }
}
