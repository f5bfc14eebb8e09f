/*
 * Orders prediction entries by score, highest first.
 */
package gui.igps;

import java.util.Comparator;

import gui.PredictionEntry;

final class ScoreOrderComparator implements Comparator {

  ScoreOrderComparator(SitePredictor predictor) {
  }

  public final int compare(Object a, Object b) {
    return Double.compare(Double.parseDouble(((PredictionEntry)b).getScore1()), Double.parseDouble(((PredictionEntry)a).getScore1()));
  }
}
