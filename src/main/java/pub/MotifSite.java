/*
 * One candidate site: its 1-based position in the protein and the window of residues around it.
 */
package pub;

public class MotifSite {
    private int position;
    private String window;

    public MotifSite(int position, String window) {
        this.position = position;
        this.window = window;
    }

    public int getPosition() {
        return position;
    }

    public String getWindow() {
        return window;
    }
}
