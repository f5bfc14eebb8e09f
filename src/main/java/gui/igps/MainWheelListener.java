/*
 * Forwards every mouse wheel event to the result panel's zoomByWheel method, keeping no state
 * beyond that panel reference.
 */
package gui.igps;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class MainWheelListener implements MouseWheelListener {
   private ResultPanel panel;
   
   MainWheelListener(ResultPanel panel){
      this.panel = panel;
   }
   
   public final void mouseWheelMoved(MouseWheelEvent e){
      this.panel.zoomByWheel(e);
   }
}
