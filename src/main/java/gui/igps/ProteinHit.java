/*
 * Holds one predicted protein result: its identifiers, organism, name and list of matches.
 */
package gui.igps;

import java.util.LinkedList;

public final class ProteinHit {
	private String id;
	private String accession;
	private String organism;
	private String name;
	private LinkedList matches;

	public ProteinHit(String id, String accession, String organism, String name, LinkedList matches) {
		this.id = id;
		this.accession = accession;
		this.organism = organism;
		this.name = name;
		this.matches = matches;
	}

	public final String getAccession() {
		return this.accession;
	}

	public final String getName() {
		if (this.name == null) {
			return "N/A";
		}
		return this.name;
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
	 * A null organism and the literal text "null" both read as N/A.
	 */
	public final String getOrganism() {
		if (this.organism == null || this.organism.equals("null")) {
			return "N/A";
		}
		return this.organism;
	}
}
