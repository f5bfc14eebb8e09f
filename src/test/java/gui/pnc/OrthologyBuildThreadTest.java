/*
 * Builds orthology projects from pairs of PNC project files written into a temporary folder, and
 * checks what OrthologyBuildThread keeps. A helper writes a header with the species, followed by
 * kinase-substrate and interaction rows. The build runs on its own thread while the test thread
 * closes the dialogs it raises. Results are read back through OrthologyDialog.loadProject from the
 * files written beside the inputs.
 */
package gui.pnc;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OrthologyBuildThreadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The file opens with a comment line, a version line and the species line, then has one line
     * per row.
     */
    private String project(String name, String species, String... rows) throws IOException {
        File file = folder.newFile(name);
        FileWriter writer = new FileWriter(file);
        writer.write("# test project\n@version\tPNC 1.0\n@species\t" + species + "\n");
        for (String row : rows)
            writer.write(row + "\n");
        writer.close();
        return file.getPath();
    }

    private static String site(String substrate, String kinase) {
        // Builds a kinase-substrate row of 13 tab-separated fields, with the substrate ID fifth,
        // the kinase ID ninth, and a fixed site, window and scores.
        return "in\t12\tS\tPWLILCRSGGKRAKN\t" + substrate + "\t12\tSUB\tKIN\t" + kinase + "\tExp.\tGPS 2.1\t4.5\t2.0";
    }

    /** runs the build and answers No to the closing question */
    private static void build(OrthologyDialog dialog, String a, String b) throws InterruptedException {
        OrthologyBuildThread thread = new OrthologyBuildThread(dialog, a, b);
        thread.start();
        // Polls every 100 ms while the build runs, disposing the "Build complete" dialog once it
        // shows so the thread can finish.
        while (thread.isAlive()) {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && "Build complete".equals(((JDialog) window).getTitle()) && window.isShowing())
                    window.dispose();
            thread.join(100);
        }
    }

    @Test
    public void keepsTheRowsThatTheOrthologyTableLinksInEitherOrder() throws Exception {
        // Mouse first, so the table hs-mm.orth is read in the other order.
        String mouse = project("mouse.pnc", "M. musculus",
                site("Q9D2R1", "Q3U1K5"),
                site("Q5SV80", "Q3U1K5"),
                "Q8BK64\tKinb\tQ3U1K5\tKina\tExp.");
        String human = project("human.pnc", "H. sapiens",
                site("O75R23", "P31K05"),
                site("Q9H4M7", "Q86T14"),
                "P31K05\tKINA\tQ86T14\tKINB\tExp.",
                "O75R23\tSUBA\tQ9H4M7\tSUBC\tString");
        build(new OrthologyDialog(new JFrame(), true), mouse, human);

        // Output paths are the input paths with ".pnc" replaced by ".orthology.pnc".
        OrganismInfo mouseOut = OrthologyDialog.loadProject(mouse.replace(".pnc", ".orthology.pnc"));
        OrganismInfo humanOut = OrthologyDialog.loadProject(human.replace(".pnc", ".orthology.pnc"));
        assertEquals("M. musculus", mouseOut.getSpecies());
        assertEquals(1, mouseOut.getKinaseSubstrateRows().size());
        assertTrue(((String) mouseOut.getKinaseSubstrateRows().get(0)).contains("Q9D2R1"));
        assertEquals(1, humanOut.getKinaseSubstrateRows().size());
        assertTrue(((String) humanOut.getKinaseSubstrateRows().get(0)).contains("O75R23"));
        // interaction partners match in reverse order
        assertEquals(1, mouseOut.getInteractionRows().size());
        assertEquals("P31K05\tKINA\tQ86T14\tKINB\tExp.", humanOut.getInteractionRows().get(0));
    }

    @Test
    public void refusesTheSameSpeciesTwice() throws Exception {
        String a = project("a.pnc", "H. sapiens", site("O75R23", "P31K05"));
        String b = project("b.pnc", "H. sapiens", site("O75R23", "P31K05"));
        OrthologyBuildThread thread = new OrthologyBuildThread(new OrthologyDialog(new JFrame(), true), a, b);
        thread.start();
        JDialog warning = null;
        // Checks every 50 ms until a showing dialog titled "Warning" appears, then closes it so
        // the thread can end.
        while (warning == null) {
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && "Warning".equals(((JDialog) window).getTitle()) && window.isShowing())
                    warning = (JDialog) window;
            Thread.sleep(50);
        }
        warning.dispose();
        thread.join();
        // With both projects on H. sapiens, the build is refused and no output file is written.
        assertFalse(new File(a.replace(".pnc", ".orthology.pnc")).exists());
    }
}
