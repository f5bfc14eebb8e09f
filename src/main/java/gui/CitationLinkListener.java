/*
 * Passes each hyperlink event of the citation page to handleHyperlink on its dialog.
 */
package gui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class CitationLinkListener implements HyperlinkListener {
  private CitationDialog dialog;

  CitationLinkListener(CitationDialog dialog) {
    this.dialog = dialog;
  }

  public final void hyperlinkUpdate(HyperlinkEvent e) {
    dialog.handleHyperlink(e);
  }
}
