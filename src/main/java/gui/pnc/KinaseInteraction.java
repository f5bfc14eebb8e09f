/*
 * One row of <species>.kinase.interaction: a substrate site and the kinase known or predicted to
 * phosphorylate it. Columns: substrate id, site position, 15-residue site window (site at index 7,
 * "*" past the protein ends), substrate gene, kinase gene, kinase id, evidence (Exp., String,
 * Exp.&String), predictor, score and the High, Medium and Low cutoffs.
 */
package gui.pnc;

final class KinaseInteraction
{
	private String substrateId, sequence, substrateGene, kinaseGene, kinaseId, evidence, predictor;
	private int position;
	private double score, scoreHigh, scoreMedium, scoreLow;

	KinaseInteraction(String substrateId, int position, String sequence, String substrateGene, String kinaseGene,
			String kinaseId, String evidence, String predictor, double score, double scoreHigh, double scoreMedium, double scoreLow)
	{
		this.substrateId = substrateId;
		this.position = position;
		this.sequence = sequence;
		this.substrateGene = substrateGene;
		this.kinaseGene = kinaseGene;
		this.kinaseId = kinaseId;
		this.evidence = evidence;
		this.predictor = predictor;
		this.score = score;
		this.scoreHigh = scoreHigh;
		this.scoreMedium = scoreMedium;
		this.scoreLow = scoreLow;
	}

	final String getSubstrateId() { return substrateId; }

	/** the site's position in the substrate (the "M. Position" column) */
	final int getPosition() { return position; }

	final String getSequence() { return sequence; }

	/** the substrate's gene name */
	final String getSubstrateGene() { return substrateGene; }

	/** the kinase's gene name (the "Kinase Name" column) */
	final String getKinaseGene() { return kinaseGene; }

	final String getKinaseId() { return kinaseId; }

	final String getEvidence() { return evidence; }

	/** the predictor (the "Predictor" column) */
	final String getPredictor() { return predictor; }

	final double getScore() { return score; }

	final double getScoreHigh() { return scoreHigh; }

	final double getScoreMedium() { return scoreMedium; }

	final double getScoreLow() { return scoreLow; }
}
