/*
 * Holds one predicted kinase hit, with its index, naming and classification fields and two scores,
 * and renders it as formatted scores or as a single tab-separated row.
 */
package gui;

import java.text.DecimalFormat;

public class PredictionEntry {
    
    private int index;
    
    private String name;
    private String family;
    private String subfamily;
    private String group;
    private String accession;
    private String species;

    private double score1;
    private double score2;
    
    private DecimalFormat formatter;
    
    public PredictionEntry(int index, String name, String family, String subfamily, String group, String accession, String species, double score1, double score2) {
        // "##.##" keeps at most two decimals and drops trailing zeros, so 3.14159 prints as
        // "3.14", 2.5 as "2.5" and 2.0 as "2".
        formatter = new DecimalFormat("##.##");
        
        this.index = index;
        this.name = name;
        this.family = family;
        this.subfamily = subfamily;
        this.group = group;
        this.accession = accession;
        this.species = species;
        this.score1 = score1;
        this.score2 = score2;
    }

    public String getName() {
        return name;
    }

    public String getAccession() {
        return accession;
    }

    public String getSubfamily() {
        return subfamily;
    }

    public String getGroup() {
        // A missing group is shown as "N/A" here and in toRow; other null fields are not replaced
        // and print as "null" in a row.
        if(group==null)
            return "N/A";
        return group;
    }

    public String getFamily() {
        return family;
    }

    public int getIndex() {
        return index;
    }

    public String getSpecies() {
        return species;
    }

    public String getScore1() {
        return formatter.format(score1);
    }

    public String getScore2() {
        return formatter.format(score2);
    }
    
    /**
     * Column order is index, name, family, the given site, subfamily, group, accession, species,
     * score1, score2, each separated by a tab.
     */
    public String toRow(String site) {
        return "" + index + "\t" + name + "\t" + family + "\t" + site + "\t" + subfamily + "\t" + getGroup() + "\t" + accession + "\t" + species + "\t" + getScore1() + "\t" + getScore2();
    }
    
}
