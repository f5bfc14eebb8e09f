/*
 * Forwards each action event it receives to openPNC on the MainFrame given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder2 implements ActionListener
{
  private MainFrame mainFrame;
  ActionForwarder2(MainFrame mainFrame){
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent e) {
    mainFrame.openPNC(e);
  }
}
