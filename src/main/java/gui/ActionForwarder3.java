/*
 * Forwards each action event it receives to openOrthologyDialog on the MainFrame given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder3 implements ActionListener
{
  private MainFrame mainFrame;
  ActionForwarder3(MainFrame mainFrame){
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent e) {
    mainFrame.openOrthologyDialog(e);
  }
}
