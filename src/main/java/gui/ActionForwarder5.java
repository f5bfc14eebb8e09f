/*
 * Forwards each action event it receives to openProject on the MainFrame given at construction.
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
    mainFrame.openProject(e);
  }
}
