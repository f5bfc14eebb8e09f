/*
 * Forwards each action event it receives to openResults on the MainFrame given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder4 implements ActionListener
{
  private MainFrame mainFrame;
  ActionForwarder4(MainFrame mainFrame){
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent e) {
    mainFrame.openResults(e);
  }
}
