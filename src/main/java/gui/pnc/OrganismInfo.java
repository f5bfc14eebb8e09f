/*
 * Holds a species name with kinase-substrate and interaction row lists, returned as stored.
 * speciesCode maps the five supported species names to two-letter codes, the mapping ProjectReader
 * uses to pick a kinase list, and returns an empty string for any other name.
 */
package gui.pnc;

import java.util.ArrayList;

final class OrganismInfo
{
	private ArrayList interactionRows, kinaseSubstrateRows;
	private String species;

	OrganismInfo(String species, ArrayList kinaseSubstrateRows, ArrayList interactionRows)
	{
		this.species = species;
		this.kinaseSubstrateRows = kinaseSubstrateRows;
		this.interactionRows = interactionRows;
	}

	final ArrayList getInteractionRows()
	{
		return this.interactionRows;
	}

	final ArrayList getKinaseSubstrateRows()
	{
		return this.kinaseSubstrateRows;
	}

	final String getSpecies()
	{
		return species;
	}

	final String speciesCode()
	{
		String code = "";
		if(species.equals("H. sapiens"))
			code = "hs";
		else if(species.equals("M. musculus"))
			code = "mm";
		else if(species.equals("D. melanogaster"))
			code = "dm";
		else if(species.equals("C. elegans"))
			code = "ce";
		else if(species.equals("S. cerevisiae"))
			code = "sc";
		return code;
	}
}
