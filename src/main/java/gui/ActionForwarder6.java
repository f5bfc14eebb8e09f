/*
 * Forwards each action event it receives to handleEvent6 on the MainFrame given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder6 implements ActionListener
{
  private MainFrame mainFrame;
  ActionForwarder6(MainFrame mainFrame){
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent e) {
    mainFrame.handleEvent6(e);
  }
}
