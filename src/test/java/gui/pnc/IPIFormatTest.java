/*
 * Runs IPIFormat on a file of PhosPep peptides and captures standard output. It expects one line
 * per marked site: the peptide, the site's position counted without the p marks, and a 15-residue
 * window padded with X past either end.
 */
package gui.pnc;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IPIFormatTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void printsEachMarkedSiteWithItsPositionAndWindow() throws Exception {
        File peptides = folder.newFile("peptides.txt");
        FileWriter writer = new FileWriter(peptides);
        writer.write("KLRRApSLAELQK\nApSpK\n");
        writer.close();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped for a buffer and restored in finally, even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            IPIFormat.main(new String[] {peptides.getPath()});
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\\r?\\n");
        // In ApSpK both S residues are marked, at 2 and 3, so that peptide yields two lines.
        assertArrayEquals(new String[] {
                "KLRRApSLAELQK\t6\tXXKLRRASLAELQKX",
                "ApSpK\t2\tXXXXXXASKXXXXXX",
                "ApSpK\t3\tXXXXXASKXXXXXXX"}, lines);
    }
}
