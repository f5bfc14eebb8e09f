/*
 * One matched site: the input's id, the site's position in the input, the matched site window and
 * the kinase-substrate row it matched.
 */
package gui.pnc;

final class SitePrediction
{
	private String motifId;
	private int position;
	private String peptide;
	private KinaseInteraction interaction;

	SitePrediction(String motifId, int position, String peptide, KinaseInteraction interaction)
	{
		this.motifId = motifId;
		this.position = position;
		this.peptide = peptide;
		this.interaction = interaction;
	}

	final String getMotifId() { return motifId; }

	final int getPosition() { return position; }

	final String getPeptide() { return peptide; }

	final KinaseInteraction getInteraction() { return interaction; }
}
