/*
 * Forwards each action event it receives to openIGPS on the MainFrame given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder1 implements ActionListener
{
  private MainFrame mainFrame;
  ActionForwarder1(MainFrame mainFrame){
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent e) {
    mainFrame.openIGPS(e);
  }
}
