/*
 * Orders prediction entries by site position, then by score, highest first.
 */
package gui.igps;

import java.util.Comparator;

import gui.PredictionEntry;

final class PositionOrderComparator implements Comparator {
  private ScoreOrderComparator byScore = new ScoreOrderComparator(null);

  PositionOrderComparator(SitePredictor predictor) {
  }

  public final int compare(Object a, Object b) {
    int order = ((PredictionEntry)a).getPosition() - ((PredictionEntry)b).getPosition();
    return order != 0 ? order : byScore.compare(a, b);
  }
}
