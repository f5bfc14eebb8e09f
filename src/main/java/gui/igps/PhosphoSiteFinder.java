/*
 * Runs on construction over every input peptide and keeps one SitePeptide per 'p' marker; peptides
 * without a marker add nothing.
 */
package gui.igps;

import java.util.Iterator;
import java.util.LinkedList;

import gui.KinaseTreeHelper;

/*
 * Finds the sites marked with 'p' in peptide sequences and
 * keeps each one with its 7+7 residue window.
 */
final class PhosphoSiteFinder {
  private LinkedList sites;

  PhosphoSiteFinder(LinkedList sequences) {
    this.sites = new LinkedList();
    for (Iterator i = sequences.iterator(); i.hasNext();) {
      String sequence = (String)i.next();
      addSitesFrom(sequence);
    }
  }

  private void addSitesFrom(String sequence) {
    if (sequence.contains("p")) {
      String seq = sequence.replaceAll("p", "");
      // offset starts at -1 and grows per marker, so i-offset is the 1-based place of the residue
      // after the marker in the stripped peptide: AApSTpY gives 3 and 5 in AASTY.
      int offset = -1;
      for (int i=0;i<sequence.length();i++) {
        if (sequence.charAt(i) == 'p') {
          String window = KinaseTreeHelper.padSequence(seq, i-offset, 7, 7).replace('*', 'X');
          this.sites.add(new SitePeptide(sequence, i-offset, window));
          offset++;
        }
      }
    }
  }

  final LinkedList getSites() {
    return this.sites;
  }
}
