/*
 * Writes the hits of one batch input file, in the constructor, as a plain text .igps file that
 * ResultsFrame shows: a header with the species, threshold level and interaction mode, then per
 * hit a ">" line with its query id, matched protein id and gene name, followed by one
 * PredictionEntry.toRow line per match with the matched protein id as the site column. A write
 * error is printed.
 */
package gui.igps;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedList;

import gui.PredictionEntry;

final class BatchResultWriter {

  BatchResultWriter(String mode, String species, String threshold, LinkedList hits, String path) {
    try {
      PrintWriter writer = new PrintWriter(new FileWriter(path));
      writer.println("#iGPS batch prediction");
      writer.println("#Species: " + species);
      writer.println("#Threshold: " + threshold);
      writer.println("#Interaction: " + mode);
      writer.println("#Position\tCode\tPeptide\tMatched ID\tKinase ID\tKinase Gene\tInteraction\tKinase Group\tScore\tCutoff");
      for (Iterator i = hits.iterator(); i.hasNext();) {
        ProteinHit hit = (ProteinHit)i.next();
        writer.println(">" + hit.getId() + "\t" + hit.getMatchedId() + "\t" + hit.getGeneName());
        for (Iterator j = hit.getMatches().iterator(); j.hasNext();)
          writer.println(((PredictionEntry)j.next()).toRow(hit.getMatchedId()));
      }
      writer.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
