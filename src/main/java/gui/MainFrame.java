/*
 * The suite window: eight buttons that open the suite's programs and shared windows, reached
 * through ActionForwarder1 to 8. The iGPS window opens it from its Tools menu.
 */
package gui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

import gui.igps.iGPSFrame;
import gui.pnc.NetworkFrame;
import gui.pnc.OrthologyDialog;
import gui.pnc.PNCFrame;

/**
 * Shows a 4 by 2 grid of eight buttons, each wired through its own forwarder object to one
 * package-private handler below that opens a window or dialog or closes this one. The two
 * file-based handlers first ask for a path through chooseFile and do nothing when it returns null.
 */
public class MainFrame extends JFrame {

  public MainFrame() {
    setTitle(" Phosphorylation Suite");
    setIconImage(ProgressHelper.icon);
    // Four rows of two columns hold exactly the eight buttons added below, which fill the grid row
    // by row in the order they are added.
    getContentPane().setLayout(new GridLayout(4, 2));
    add("iGPS", new ActionForwarder1(this));
    add("PNC", new ActionForwarder2(this));
    add("Orthologous Network", new ActionForwarder3(this));
    add("Open Results", new ActionForwarder4(this));
    add("Open PNC Project", new ActionForwarder5(this));
    add("Citation", new ActionForwarder6(this));
    add("Kinase Families", new ActionForwarder7(this));
    add("Close", new ActionForwarder8(this));
  }

  private void add(String text, java.awt.event.ActionListener listener) {
    JButton button = new JButton(text);
    button.addActionListener(listener);
    getContentPane().add(button);
  }

  private String chooseFile() {
    JFileChooser chooser = new JFileChooser();
    // Null means the chooser was cancelled or closed, and callers then open nothing.
    return chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile().getPath() : null;
  }

  void openIGPS(ActionEvent e) { ProgressHelper.showWindow(new iGPSFrame()); }

  void openPNC(ActionEvent e) { ProgressHelper.showWindow(new PNCFrame()); }

  void openOrthologyDialog(ActionEvent e) { ProgressHelper.showWindow(new OrthologyDialog(this, true)); }

  void openResults(ActionEvent e) {
    String path = chooseFile();
    if (path != null) ProgressHelper.showWindow(new ResultsFrame("Results", path));
  }

  void openProject(ActionEvent e) {
    String path = chooseFile();
    if (path != null) {
      NetworkFrame frame = new NetworkFrame();
      // showWindow packs the frame before openProject runs, so its size is worked out while it is
      // still empty.
      ProgressHelper.showWindow(frame);
      frame.openProject(path);
    }
  }

  void showCitation(ActionEvent e) { new CitationDialog(this, true, "/gui/citation.html").setVisible(true); }

  /** shows the kinase family list, one family a line */
  void showKinaseFamilies(ActionEvent e) {
    StringBuilder text = new StringBuilder();
    // Each family is written through its string form and ends with a newline, and an empty family
    // list gives an empty text area.
    for (Object family : new KinaseTreeHelper().getKinaseFamilies())
      text.append(family).append('\n');
    // The 10 by 60 text area sits in a scroll pane, so a long list scrolls instead of growing the
    // message dialog.
    javax.swing.JOptionPane.showMessageDialog(this, new javax.swing.JScrollPane(new javax.swing.JTextArea(text.toString(), 10, 60)));
  }

  void closeWindow(ActionEvent e) { dispose(); }
}
