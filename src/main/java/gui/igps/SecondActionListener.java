/*
 * Passes each action event to extractPairRecords on the result panel given at construction, keeping
 * nothing else.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondActionListener implements ActionListener {
   private ResultPanel panel;
   
   SecondActionListener(ResultPanel panel){
      this.panel = panel;
   }
   
   public final void actionPerformed(ActionEvent e){
      this.panel.extractPairRecords(e);
   }
}
