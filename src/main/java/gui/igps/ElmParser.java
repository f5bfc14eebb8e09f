/*
 * Reads input in ELM format: FASTA entries ">ID" whose sequence writes each site to predict in
 * lower case, for example ">Q1\nMKRRsSVAyGE". Each lower-case residue that is one of the given
 * residues (such as "STY") becomes an ElmInstance on the upper-cased sequence.
 */
package gui.igps;

import java.io.File;
import java.util.LinkedList;

import javax.swing.text.JTextComponent;

import pub.ElmInstance;
import pub.FastaReader;
import pub.FastaSequence;

public class ElmParser {
    private String residues;
    private FastaReader reader;

    public ElmParser(String residues, JTextComponent area) {
        this.residues = residues;
        this.reader = new FastaReader(area);
    }

    public ElmParser(String residues, File file) {
        this.residues = residues;
        this.reader = new FastaReader(file);
    }

    public LinkedList parse() {
        LinkedList instances = new LinkedList();
        for (FastaSequence entry : reader.readAll()) {
            String sequence = entry.getSequence();
            for (int i = 0; i < sequence.length(); i++) {
                char c = sequence.charAt(i);
                if (Character.isLowerCase(c) && residues.indexOf(Character.toUpperCase(c)) >= 0)
                    instances.add(new ElmInstance(entry.getName(), sequence.toUpperCase(), i + 1));
            }
        }
        return instances;
    }
}
