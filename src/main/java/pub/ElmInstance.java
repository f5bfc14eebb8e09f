/*
 * One site given in ELM input: the entry's id, its sequence and the 1-based position of the
 * marked residue.
 */
package pub;

import gui.KinaseTreeHelper;

public class ElmInstance {
    private String id;
    private String sequence;
    private int position;

    public ElmInstance(String id, String sequence, int position) {
        this.id = id;
        this.sequence = sequence;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    /** the entry's sequence; the predictors keep it as the hit's sequence, as for FASTA */
    public String getSequence() {
        return sequence;
    }

    public int getPosition() {
        return position;
    }

    /** pre residues before the site and sub after it, padded with "*" */
    public String getWindow(int pre, int sub) {
        return KinaseTreeHelper.padSequence(sequence, position, pre, sub);
    }
}
