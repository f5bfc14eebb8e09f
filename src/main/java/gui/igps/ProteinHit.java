/*
 * Holds one predicted protein result: its id, sequence, matched protein id, gene name and list of
 * matches.
 */
package gui.igps;

import java.util.LinkedList;

public final class ProteinHit {
	private String id;
	private String sequence;
	private String matchedId;
	private String geneName;
	private LinkedList matches;

	public ProteinHit(String id, String sequence, String matchedId, String geneName, LinkedList matches) {
		this.id = id;
		this.sequence = sequence;
		this.matchedId = matchedId;
		this.geneName = geneName;
		this.matches = matches;
	}

	public final String getSequence() {
		return this.sequence;
	}

	public final String getGeneName() {
		if (this.geneName == null) {
			return "N/A";
		}
		return this.geneName;
	}

	/**
	 * Returns the stored list itself, so callers that add to it, as the batch merge does, change
	 * this hit.
	 */
	public final LinkedList getMatches() {
		return this.matches;
	}

	public final String getId() {
		return this.id;
	}

	/**
	 * A null matched id and the literal text "null" both read as N/A.
	 */
	public final String getMatchedId() {
		if (this.matchedId == null || this.matchedId.equals("null")) {
			return "N/A";
		}
		return this.matchedId;
	}
}
