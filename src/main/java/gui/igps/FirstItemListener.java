/*
 * Relays each item state change to inputKinasesBoxChanged on the result panel supplied to the
 * constructor, adding nothing.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FirstItemListener implements ItemListener {
   private ResultPanel panel;
   
   FirstItemListener(ResultPanel panel){
      this.panel = panel;
   }
   
   public final void itemStateChanged(ItemEvent e){
      this.panel.inputKinasesBoxChanged(e);
   }
}
