/*
 * The predicted sites of one sequence, one SiteHit per distinct position.
 */
package pub;

import java.util.LinkedList;

public class SequenceResult {
    private FastaSequence sequence;
    private LinkedList siteHits;

    public SequenceResult(FastaSequence sequence, LinkedList siteHits) {
        this.sequence = sequence;
        this.siteHits = siteHits;
    }
}
