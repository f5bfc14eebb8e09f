/*
 * Hands every mouse wheel event to zoomByWheel on the result panel supplied at construction,
 * holding no other state.
 */
package gui.igps;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class OtherWheelListener implements MouseWheelListener {
   private ResultPanel panel;
   
   OtherWheelListener(ResultPanel panel){
      this.panel = panel;
   }
   
   public final void mouseWheelMoved(MouseWheelEvent e){
      this.panel.zoomByWheel(e);
   }
}
