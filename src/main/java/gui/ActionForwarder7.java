/*
 * Forwards each action event it receives to showKinaseFamilies on the MainFrame given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder7 implements ActionListener
{
  private MainFrame mainFrame;
  ActionForwarder7(MainFrame mainFrame){
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent e) {
    mainFrame.showKinaseFamilies(e);
  }
}
