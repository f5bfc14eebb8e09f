/*
 * Forwards each action event it receives to handleEvent5 on the MainFrame given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder5 implements ActionListener
{
  private MainFrame mainFrame;
  ActionForwarder5(MainFrame mainFrame){
    this.mainFrame = mainFrame;
  }

  public final void actionPerformed(ActionEvent e) {
    mainFrame.handleEvent5(e);
  }
}
