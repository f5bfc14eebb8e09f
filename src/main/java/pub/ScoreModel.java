/*
 * Scores a window by its similarity to a family's known peptides: the substitution matrix values
 * of each aligned pair of residues are summed for every known peptide, and the score is the mean
 * of those sums. The matrix rows and columns follow ALPHABET; other letters count as X. With no
 * known peptides every window scores 0.
 */
package pub;

import java.util.Iterator;
import java.util.LinkedList;

public class ScoreModel {
    public static final String ALPHABET = "ARNDCQEGHILKMFPSTWYVBZX*";
    private LinkedList peptides;
    private int[][] matrix;

    public ScoreModel(LinkedList peptides, int[][] matrix) {
        this.peptides = peptides;
        this.matrix = matrix;
    }

    public double score(String window) {
        if (peptides.isEmpty())
            return 0;
        double total = 0;
        for (Iterator i = peptides.iterator(); i.hasNext();) {
            String peptide = (String) i.next();
            for (int k = 0; k < window.length() && k < peptide.length(); k++)
                total += matrix[index(window.charAt(k))][index(peptide.charAt(k))];
        }
        return total / peptides.size();
    }

    private static int index(char residue) {
        int index = ALPHABET.indexOf(Character.toUpperCase(residue));
        return index < 0 ? ALPHABET.indexOf('X') : index;
    }
}
