/*
 * Passes each action event straight to the result panel's resetZoom; the panel given at
 * construction receives every call.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainActionListener implements ActionListener {
   private ResultPanel panel;
   
   MainActionListener(ResultPanel panel){
      this.panel = panel;
   }
   
   public final void actionPerformed(ActionEvent e){
      this.panel.resetZoom(e);
   }
}
