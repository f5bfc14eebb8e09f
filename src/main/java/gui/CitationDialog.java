/*
 * Shows a dialog with a titled border around a read-only editor pane that loads a citation page
 * from a classpath resource. Hyperlinks in that page reach handleHyperlink through a listener
 * created with this dialog, and activated links are opened in the desktop browser via
 * KinaseTreeHelper. The size is set and the window packed before the page is loaded.
 */
package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.HyperlinkEvent;

public class CitationDialog extends JDialog {

  private JEditorPane citationPane;
  private JScrollPane scrollPane;

  public CitationDialog(Frame parent, boolean modal, String path, int width, int height) {

      super(parent, modal);

      scrollPane = new JScrollPane();
      citationPane = new JEditorPane();
      
      setPreferredSize(new Dimension(width, height));
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      this.setTitle("Citation");

      scrollPane.setBorder(BorderFactory.createTitledBorder(null, "For publication of results, please cite the following article:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12), new Color(0, 0, 0)));
      citationPane.addHyperlinkListener(new CitationLinkListener(this));

      scrollPane.setViewportView(citationPane);

      getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);

      pack();

      try {
          // The path is resolved by Class.getResource, relative to this class's package unless it
          // starts with "/"; a read failure is logged and the dialog shows an empty pane.
          citationPane.setPage(getClass().getResource(path));
          // A JEditorPane fires hyperlink events for an HTML page only when it is not editable, so
          // this is what lets link clicks reach the listener.
          citationPane.setEditable(false);
      } catch (IOException ex) {
          Logger.getLogger(CitationDialog.class.getName()).log(Level.SEVERE, null, ex);
      }

  }

  public CitationDialog(Frame parent, boolean modal, String path) {
      // Delegates with a width of 520 and passes true for modal, whatever the modal argument
      // holds.
      this(parent, true, path, 520, 200);
  }

  /** opens an activated link in the desktop web browser */
  void handleHyperlink(HyperlinkEvent event) {
      // Only clicks (ACTIVATED) open the browser; the ENTERED and EXITED events from hovering over
      // a link are ignored.
      if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
          KinaseTreeHelper.openInBrowser(event.getURL().toString());
      }
  }
}
