/*
 * Tests the iGPS frame's actions on a prediction's results: saving and exporting the table,
 * clearing it, and the tiers of the result table's popup menu.
 */
package gui.igps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class iGPSFrameResultsTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * JUnit makes a new instance for each test, so each test gets its own frame, and tearDown
   * disposes it.
   */
  private final iGPSFrame frame = new iGPSFrame();

  @After
  public void tearDown() {
    frame.dispose();
  }

  /**
   * Sets the frame's fields directly and calls run rather than start, so the table is filled
   * before predict returns; the kinase list holds a single path.
   */
  private PredictionThread predict(String input) {
    frame.inputFormat = "PhosPep";
    frame.threshold = "All";
    frame.inputArea.setText(input);
    PredictionThread thread = new PredictionThread(frame, new LinkedList(Arrays.asList("AGC/PKA/PKACA/")), "human");
    thread.run();
    return thread;
  }

  @Test
  public void savedAndExportedRowsAreWrittenAndClearEmptiesTheResults() throws Exception {
    predict("RRPpSYRK\nLRRApSLAE\n");
    assertEquals(2, frame.resultTable.getRowCount());
    File all = folder.newFile("all.igps");
    // A null row set writes every row: one header line plus one line per row, which makes three
    // lines here.
    frame.writeRows(all.getPath(), null);
    List<String> lines = Files.readAllLines(all.toPath());
    assertEquals(3, lines.size());
    assertTrue(lines.get(0).startsWith("#ID\tPosition\t"));
    File one = folder.newFile("one.igps");
    // Index 1 selects only the second row; the header is still written first.
    frame.writeRows(one.getPath(), new int[] {1});
    List<String> exported = Files.readAllLines(one.toPath());
    assertEquals(Arrays.asList(lines.get(0), lines.get(2)), exported);
    // The row keeps the peptide as its ID but gives the site's place in the matched protein, 52.
    assertTrue(exported.get(1).startsWith("LRRApSLAE\t52\tS\t"));

    iGPSFrame.handleClearResults(frame, null);
    assertEquals(0, frame.resultTable.getRowCount());
    assertTrue(frame.proteinHits.isEmpty());
  }

  /** the items the popup shows after a right-button press with the given numbers of hits */
  private Object[] popupFor(PredictionThread thread, int withMatches, int withoutMatches) {
    // Each hit that should have matches gets a list holding one null, which is enough to make it
    // non-empty; the rest get an empty list.
    frame.proteinHits.clear();
    for (int i = 0; i < withMatches + withoutMatches; i++) {
      LinkedList matches = new LinkedList();
      if (i < withMatches)
        matches.add(null);
      frame.proteinHits.add(new ProteinHit("p" + i, "S", "P0", "N", matches));
    }
    Component table = frame.resultTable;
    // Sends a synthetic right-button press at (5,5), flagged as a popup trigger.
    new ResultsPopupListener(thread).mousePressed(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0,
        MouseEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
    // Hiding the popup lets the next call show it afresh.
    frame.popupMenu.setVisible(false);
    // When the popup holds the single-hit item, only that item is returned; otherwise the
    // submenu's items are returned in order.
    if (frame.popupMenu.getComponentIndex(frame.singleHitItem) >= 0)
      return new Object[] {frame.singleHitItem};
    Object[] items = new Object[frame.subMenu.getItemCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = frame.subMenu.getItem(i);
    return items;
  }

  @Test
  public void popupTiersByTheHitsWithMatches() {
    // The frame is shown first so the popup can open over the table.
    frame.setVisible(true);
    PredictionThread thread = predict("RRPpSYRK\n");
    JMenuItem view = frame.viewItem, blast = frame.blastItem, align = frame.alignItem;
    JMenuItem export = frame.exportItem, close = frame.closeItem;
    // Only hits with matches count. 10 of 15 hits still give the single item and 11 give the
    // submenu; BLAST joins by 35 and alignment by 51.
    assertArrayEquals(new Object[] {frame.singleHitItem}, popupFor(thread, 10, 5));
    assertArrayEquals(new Object[] {view, export, close}, popupFor(thread, 11, 0));
    assertArrayEquals(new Object[] {view, blast, export, close}, popupFor(thread, 35, 0));
    assertArrayEquals(new Object[] {view, blast, align, export, close}, popupFor(thread, 51, 0));
    assertArrayEquals(new Object[] {frame.singleHitItem}, popupFor(thread, 3, 0));
  }
}
