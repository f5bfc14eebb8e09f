/*
 * Turns peptide strings, in which a p marks the residue after it as phosphorylated, into one
 * SitePeptide per mark. Each entry holds the peptide, the residue position and a window cut from
 * the unmarked sequence. The constructor feeds every string to addSites, and getEntries returns
 * the list in input order.
 */
package gui.pnc;

import java.util.Iterator;
import java.util.LinkedList;

import gui.KinaseTreeHelper;
import gui.igps.SitePeptide;
import pub.PhosphoPeptideParser;

public class IPIFormat {

    private LinkedList entries = new LinkedList();

    public IPIFormat(LinkedList sites) {
        Iterator it = sites.iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            String site = (String) it.next();
            addSites(site);
        } while (true);
    }

    // each 'p' precedes a phosphorylated residue; offset is that residue's 1-based position in the sequence without the markers
    private void addSites(String s) {
        int shift;
        int pos;
        // Strings without any p add no entries.
        if (s.contains("p")) {
            // shift counts the markers already passed, starting at -1, so offset is pos minus
            // shift; in ApSpK the p at 1 gives offset 2 and the p at 3 gives offset 3, the S and K
            // of ASK.
            shift = -1;
            String source = s.replaceAll("p", "");
            int length = s.length();
            pos = 0;
            do {
                if (pos >= length) {
                    break;
                }
                if (s.charAt(pos) == 'p') {
                    int offset = pos - shift;
                    // The window comes from KinaseTreeHelper.padSequence with 7 and 7 around offset, with
                    // each '*' replaced by 'X'.
                    String window = KinaseTreeHelper.padSequence(source, offset, 7, 7).replace('*', 'X');
                    entries.add(new SitePeptide(s, offset, window));
                    shift++;
                }
                pos++;
            } while (true);
        }
    }

    public final LinkedList getEntries() {
        return entries;
    }

    public static void main(String args[]) {
        IPIFormat f = new IPIFormat((new PhosphoPeptideParser()).parse(args.length > 0 ? args[0] : "E:/IPI.txt"));
        Iterator it = f.getEntries().iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            SitePeptide k = (SitePeptide) it.next();
            System.out.println(k);
        } while (true);
    }
}
