/*
 * Opens a resizable window that displays a results file from the local filesystem in a scrollable
 * editor pane.
 */
package gui;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class ResultsFrame extends JFrame {

  private JEditorPane editorPane;
  private JScrollPane scrollPane;

  public ResultsFrame(String title, String path) {
      
      scrollPane = new JScrollPane();
      editorPane = new JEditorPane();
      
      setPreferredSize(new Dimension(800, 600));
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      this.setTitle(" Prediction Results");
      this.setIconImage(ProgressHelper.icon);

      scrollPane.setViewportView(editorPane);

      getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);

      pack();

      // This replaces the fixed title set above, so the window ends up titled with the given title
      // and the file path, for example "Results - out.html".
      setTitle(title + " - " + path);

      try {
          // The path is prefixed with "file:" as given; a malformed URL or unreadable file is
          // logged and the frame stays open but empty.
          URL url = new URL("file:" + path);
          editorPane.setPage(url);
      } catch (IOException ex) {
          Logger.getLogger(ResultsFrame.class.getName()).log(Level.SEVERE, null, ex);
      }

  }


}
