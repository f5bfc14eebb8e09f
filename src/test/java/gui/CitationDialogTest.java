/*
 * Tests that the citation dialog loads its page from the classpath and that a click on the page's
 * link reaches handleHyperlink as an ACTIVATED event for that link.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

public class CitationDialogTest {

  @Test
  public void loadsThePageAndRoutesAClickedLink() throws Exception {
    final List<HyperlinkEvent> events = new ArrayList<HyperlinkEvent>();
    // Overrides handleHyperlink to record every event it receives, so the test can inspect what a
    // click delivers instead of letting the dialog act on it.
    CitationDialog dialog = new CitationDialog(null, true, "/gui/citation.html") {
      @Override
      void handleHyperlink(HyperlinkEvent event) {
        events.add(event);
      }
    };
    // Assumes the content pane's first component is a scroll pane whose viewport view is the
    // editor pane; a different layout fails this cast.
    final JEditorPane pane = (JEditorPane) ((JScrollPane) dialog.getContentPane().getComponent(0)).getViewport().getView();
    // Waits in case the page text arrives later: up to 100 tries of 50 ms, about 5 seconds, until
    // "UniProt" appears.
    for (int i = 0; i < 100 && !pane.getDocument().getText(0, pane.getDocument().getLength()).contains("UniProt"); i++)
      Thread.sleep(50);
    String text = pane.getDocument().getText(0, pane.getDocument().getLength());
    assertTrue(text.contains("UniProt"));
    final int link = text.indexOf("UniProt");
    // invokeAndWait performs the click on the event dispatch thread and returns only afterwards,
    // so the events list is filled before it is read.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        try {
          // link + 1 aims at a character inside the link text rather than its first edge; the
          // click lands one pixel right of it, at half its height.
          Rectangle at = pane.modelToView(link + 1);
          pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, at.x + 1, at.y + at.height / 2, 1, false, MouseEvent.BUTTON1));
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    });
    // Keeps the last ACTIVATED event, since other event types may be recorded as well; if none
    // arrived, activated stays null and the next line throws.
    HyperlinkEvent activated = null;
    for (HyperlinkEvent event : events)
      if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        activated = event;
    assertEquals("https://www.uniprot.org/", activated.getURL().toString());
    dialog.dispose();
  }
}
