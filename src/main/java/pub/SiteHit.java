/*
 * One predicted site of a sequence: its position and residue, the 1-based bounds of the input
 * peptide in the protein (-1 when the input was not a peptide), the input text and the window.
 */
package pub;

public class SiteHit {
    private int position;
    private String residue;
    private int start;
    private int end;
    private String input;
    private String window;

    public SiteHit(int position, String residue, int start, int end, String input, String window) {
        this.position = position;
        this.residue = residue;
        this.start = start;
        this.end = end;
        this.input = input;
        this.window = window;
    }

    public int getPosition() {
        return position;
    }
}
