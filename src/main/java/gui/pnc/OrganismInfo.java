/*
 * Holds a species name with site and interaction row lists, returned as stored. speciesCode maps
 * the five supported species names to two-letter codes, the mapping ProjectReader uses to pick a
 * kinase list, and returns an empty string for any other name.
 */
package gui.pnc;

import java.util.ArrayList;

final class OrganismInfo
{
	private ArrayList siteRows, interactionRows;
	private String species;

	OrganismInfo(String species, ArrayList interactions, ArrayList siteRows)
	{
		this.species = species;
		this.interactionRows = interactions;
		this.siteRows = siteRows;
	}

	final ArrayList getSiteRows()
	{
		return this.siteRows;
	}

	final ArrayList getInteractionRows()
	{
		return this.interactionRows;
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
