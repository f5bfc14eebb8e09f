/*
 * Sends each item state change to substratesBoxChanged on the result panel given at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ThirdItemListener implements ItemListener {
 private ResultPanel panel;
 
 ThirdItemListener(ResultPanel panel){
    this.panel = panel;
 }
 
 public final void itemStateChanged(ItemEvent e) {
    this.panel.substratesBoxChanged(e);
 }
}
