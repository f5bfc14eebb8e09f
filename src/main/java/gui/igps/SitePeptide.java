/*
 * Holds one marked site: the peptide as given, a position, and a window string; toString joins all
 * three with tabs for output.
 */
package gui.igps;

final class SitePeptide {
  //input 
  private String sequence;
  private int position;
  private String motif;
  
  SitePeptide(String sequence, int position, String motif) {
    this.sequence = sequence;
    this.position = position;
    this.motif = motif;
  }
  final String getSequence() {
    return this.sequence;
  }
  final int getPosition() {
    return this.position;
  }
  public final String toString() {
    return this.sequence + "\t" + this.position + "\t" + this.motif;
  }
}
