/*
 * Relays each item state change to itemListener2 on the result panel given at construction, adding
 * nothing.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SecondItemListener implements ItemListener {
   private ResultPanel panel;
   
   SecondItemListener(ResultPanel panel){
      this.panel = panel;
   }
   
   public final void itemStateChanged(ItemEvent e) {
      this.panel.itemListener2(e);
   }
}
