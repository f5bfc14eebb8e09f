/*
 * Tests the batch job of MainPanel and BatchPredictThread over PhosPep files with the shipped
 * human data and PKACA: one .igps file per input, listed in the results, and the merge of a
 * repeated peptide into a single hit while another peptide of the same protein stays apart.
 */
package gui.igps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BatchPredictThreadTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private MainPanel panel;

  @Before
  public void setUp() {
    panel = new MainPanel(new iGPSFrame());
    // PhosPep input is one peptide per line, with its site marked by a lowercase "p" before the
    // residue.
    panel.inputFormat = "PhosPep";
    panel.outputFolderField.setText(folder.getRoot().getPath());
  }

  /** runs the batch on this thread, closing its "Batch Predict Completed." message */
  private void runBatch(String... files) throws IOException {
    // Arguments come in pairs, a file name followed by its content, and each file is queued as a
    // batch input in that order.
    for (int i = 0; i < files.length; i += 2) {
      File file = folder.newFile(files[i]);
      Files.write(file.toPath(), files[i + 1].getBytes());
      panel.inputFiles.add(file);
    }
    // Every 100 ms on the event dispatch thread, disposes any showing dialog that holds a
    // JOptionPane, so the completion message cannot block run().
    Timer closer = new Timer(100, e -> {
      for (Window window : Window.getWindows())
        if (window.isShowing() && window instanceof JDialog
            && ((JDialog)window).getContentPane().getComponent(0) instanceof JOptionPane)
          window.dispose();
    });
    closer.start();
    try {
      // Calling run() rather than start() finishes the whole batch on this thread before any
      // assertion reads the output files.
      new BatchPredictThread(panel, new LinkedList(Arrays.asList("AGC/PKA/PKACA/")), "All").run();
    } finally {
      // The timer is stopped in finally, so it never keeps closing dialogs after a failed batch.
      closer.stop();
    }
  }

  private List<String> read(String name) throws IOException {
    return Files.readAllLines(new File(folder.getRoot(), name).toPath());
  }

  @Test
  public void writesAndListsOneResultPerFile() throws IOException {
    runBatch("a.txt", "RRPpSYRK\n", "b.txt", "LRRApSLAE\n");
    assertEquals(2, panel.resultsList.size());
    assertEquals(new File(folder.getRoot(), "a.igps"), new File((String)panel.resultsList.get(0)));
    assertEquals(new File(folder.getRoot(), "b.igps"), new File((String)panel.resultsList.get(1)));
    List<String> a = read("a.igps");
    assertTrue(a.contains(">RRPpSYRK\tP16220\tCREB1"));
    // The score field allows digits, dots or commas, since its decimal separator may follow the
    // locale.
    assertTrue(a.get(a.size() - 1).matches("23\tS\tEILSRRPSYRKILND\tP16220\tP17612\tPRKACA\tExp\\.\tAGC-PKA\t[0-9.,]+\t0"));
    List<String> b = read("b.igps");
    assertTrue(b.contains(">LRRApSLAE\tP16220\tCREB1"));
    assertTrue(b.get(b.size() - 1).startsWith("52\tS\t"));
  }

  @Test
  public void mergesARepeatedPeptideOnly() throws IOException {
    runBatch("c.txt", "RRPpSYRK\nLRRApSLAE\nRRPpSYRK\n");
    List<String> c = read("c.igps");
    // Both copies of RRPpSYRK come under one header, followed by two rows at site 23; LRRApSLAE
    // from the same protein keeps its own header, and the file ends after its single row.
    int first = c.indexOf(">RRPpSYRK\tP16220\tCREB1");
    assertTrue(c.get(first + 1).startsWith("23\tS\t"));
    assertTrue(c.get(first + 2).startsWith("23\tS\t"));
    assertEquals(">LRRApSLAE\tP16220\tCREB1", c.get(first + 3));
    assertTrue(c.get(first + 4).startsWith("52\tS\t"));
    assertEquals(first + 5, c.size());
  }
}
