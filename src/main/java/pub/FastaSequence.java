/*
 * Holds one FASTA entry: its header line, ">" included, and its residues.
 */
package pub;

public class FastaSequence {
    private String header;
    private String sequence;

    public FastaSequence(String header, String sequence) {
        this.header = header;
        this.sequence = sequence;
    }

    public String getHeader() {
        return header;
    }

    /** the first word of the header after ">", for example "P12345" for ">P12345 kinase" */
    public String getName() {
        String text = header.startsWith(">") ? header.substring(1) : header;
        String[] words = text.trim().split("\\s+");
        return words[0];
    }

    public String getSequence() {
        return sequence;
    }

    /** the entry as FASTA text */
    public String toString() {
        return header + "\n" + sequence + "\n";
    }
}
