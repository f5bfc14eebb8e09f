/*
 * Orders prediction entries by score, highest first.
 */
package gui.igps;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Comparator;

import gui.PredictionEntry;

final class ScoreOrderComparator implements Comparator {
  /** reads the scores back in the default locale that PredictionEntry formats them in */
  private DecimalFormat format = new DecimalFormat();

  ScoreOrderComparator(SitePredictor predictor) {
  }

  public final int compare(Object a, Object b) {
    return Double.compare(score(b), score(a));
  }

  private double score(Object entry) {
    try {
      return format.parse(((PredictionEntry)entry).getScore()).doubleValue();
    } catch (ParseException e) {
      throw new NumberFormatException(e.getMessage());
    }
  }
}
