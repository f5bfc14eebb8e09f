/*
 * Relays each item state change to kinasesBoxChanged on the result panel given at construction,
 * adding nothing.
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
      this.panel.kinasesBoxChanged(e);
   }
}
