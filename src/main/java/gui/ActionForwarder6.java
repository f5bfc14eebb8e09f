/*
 * Forwards each action event it receives to showCitation on the MainFrame given at construction.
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
    mainFrame.showCitation(e);
  }
}
