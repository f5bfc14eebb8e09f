/*
 * Reads the known phosphorylation peptides of a classpath resource, one "family<TAB>peptide" a
 * line, where each peptide has its site at index centre. extract cuts from each peptide of one
 * family the window of pre residues before and sub after the site, keeping those whose site is one
 * of the motif's residues.
 */
package pub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;

public class PeptideExtractor {
    private String residues;
    private int centre;
    private int pre;
    private int sub;
    private String resource;

    public PeptideExtractor(String residues, int centre, int pre, int sub, String resource) {
        this.residues = residues;
        this.centre = centre;
        this.pre = pre;
        this.sub = sub;
        this.resource = resource;
    }

    public LinkedList extract(String family) {
        LinkedList windows = new LinkedList();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(PeptideExtractor.class.getResourceAsStream(resource)));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.trim().split("\t");
                if (fields.length < 2 || !fields[0].equals(family))
                    continue;
                String peptide = fields[1];
                if (residues.indexOf(peptide.charAt(centre)) >= 0)
                    windows.add(peptide.substring(centre - pre, centre + sub + 1));
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return windows;
    }
}
