/*
 * Finds every residue of a sequence that is one of the motif's residues (for example "STY") and
 * cuts the window of pre residues before and sub residues after it, padded with "*" at the ends.
 */
package pub;

import java.util.LinkedList;

import gui.KinaseTreeHelper;

public class MotifMatcher {
    private String sequence;
    private String residues;
    private int pre;
    private int sub;

    public MotifMatcher(String sequence, String residues, int pre, int sub) {
        this.sequence = sequence;
        this.residues = residues;
        this.pre = pre;
        this.sub = sub;
    }

    public LinkedList<MotifSite> findSites() {
        LinkedList<MotifSite> sites = new LinkedList<MotifSite>();
        for (int i = 0; i < sequence.length(); i++) {
            if (residues.indexOf(sequence.charAt(i)) >= 0)
                sites.add(new MotifSite(i + 1, KinaseTreeHelper.padSequence(sequence, i + 1, pre, sub)));
        }
        return sites;
    }
}
