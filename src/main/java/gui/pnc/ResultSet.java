/*
 * The outcome of one site search, as the partner table and a saved project need it. From the
 * species' kinase-substrate table it picks the rows that link two matched substrates, one being
 * the kinase of the other, and gives them as five tab-separated fields: Protein_A ID, Protein_A
 * Name, Protein_B ID, Protein_B Name, Interaction. With experimentalOnly only evidence containing
 * "Exp." is kept. A pair seen at several sites with the same evidence gives one row.
 */
package gui.pnc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

final class ResultSet
{
	private ArrayList<String> interactionRows = new ArrayList<String>();
	private String species;

	/**
	 * results are the predictions that passed the search's filter; the pairs are taken among all
	 * matched substrates, lookUpID in first-seen order, named through substrateSet.
	 */
	ResultSet(LinkedList<SitePrediction> results, ArrayList<String> lookUpID, HashMap<String, String> substrateSet, String species, boolean experimentalOnly)
	{
		this.species = species;
		for(KinaseInteraction interaction : SiteSearchThread.loadInteractions(species))
		{
			String substrate = interaction.getSubstrateId(), kinase = interaction.getKinaseId();
			if(!lookUpID.contains(substrate) || !lookUpID.contains(kinase))
				continue;
			if(experimentalOnly && !interaction.getEvidence().contains("Exp."))
				continue;
			String row = substrate + "\t" + substrateSet.get(substrate) + "\t" + kinase + "\t" + substrateSet.get(kinase) + "\t" + interaction.getEvidence();
			if(!interactionRows.contains(row))
				interactionRows.add(row);
		}
	}

	final ArrayList<String> getInteractionRows()
	{
		return interactionRows;
	}

	/** the species searched, written as the project's @species */
	final String getSpecies()
	{
		return species;
	}
}
