/*
 * One candidate site: its 1-based position in the protein and the window of residues around it.
 */
package pub;

public class MotifSite {
    private int position;
    private String sequence;

    public MotifSite(int position, String sequence) {
        this.position = position;
        this.sequence = sequence;
    }

    public int getPosition() {
        return position;
    }

    public String getSequence() {
        return sequence;
    }
}
