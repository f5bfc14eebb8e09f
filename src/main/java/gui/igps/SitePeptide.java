/*
 * Holds one marked site: the peptide as given, a position, and a window string; toString joins all
 * three with tabs for output.
 */
package gui.igps;

public final class SitePeptide {
  //input 
  private String sequence;
  private int position;
  private String motif;
  
  public SitePeptide(String sequence, int position, String motif) {
    this.sequence = sequence;
    this.position = position;
    this.motif = motif;
  }
  public final String getSequence() {
    return this.sequence;
  }
  public final int getPosition() {
    return this.position;
  }
  /** the 7+7 window around the site, "X" past the peptide's ends */
  public final String getPattern() {
    return this.motif;
  }
  public final String toString() {
    return this.sequence + "\t" + this.position + "\t" + this.motif;
  }
}
