/*
 * Reads FASTA entries from a file or from the text of an input area. Lines after a ">" header are
 * joined into its sequence, stripped of white space; text before the first header is
 * ignored.
 */
package pub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.LinkedList;

import javax.swing.text.JTextComponent;

public class FastaReader {
    private String text;
    private File file;

    public FastaReader(File file) {
        this.file = file;
    }

    public FastaReader(JTextComponent area) {
        this.text = area.getText();
    }

    public LinkedList<FastaSequence> readAll() {
        LinkedList<FastaSequence> entries = new LinkedList<FastaSequence>();
        try {
            Reader source = file != null ? new FileReader(file) : new StringReader(text);
            BufferedReader reader = new BufferedReader(source);
            String header = null;
            StringBuilder sequence = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                if (line.startsWith(">")) {
                    if (header != null)
                        entries.add(new FastaSequence(header, sequence.toString()));
                    header = line;
                    sequence.setLength(0);
                } else if (header != null) {
                    sequence.append(line.replaceAll("\\s", ""));
                }
            }
            if (header != null)
                entries.add(new FastaSequence(header, sequence.toString()));
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return entries;
    }
}
