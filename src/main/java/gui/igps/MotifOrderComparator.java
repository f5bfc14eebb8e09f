/*
 * Orders prediction entries by kinase id, then by score, highest first.
 */
package gui.igps;

import java.util.Comparator;

import gui.PredictionEntry;

final class MotifOrderComparator implements Comparator {
  private ScoreOrderComparator byScore = new ScoreOrderComparator(null);

  MotifOrderComparator(SitePredictor predictor) {
  }

  public final int compare(Object a, Object b) {
    int order = ((PredictionEntry)a).getKinaseId().compareTo(((PredictionEntry)b).getKinaseId());
    return order != 0 ? order : byScore.compare(a, b);
  }
}
