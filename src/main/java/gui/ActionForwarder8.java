/*
 * Forwards each action event it receives to closeWindow on the MainFrame given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder8 implements ActionListener
{
  private MainFrame mainFrame;
  ActionForwarder8(MainFrame mainFrame){
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent e) {
    mainFrame.closeWindow(e);
  }
}
