/*
 * Reads the plain text tables the predictors use: the non-blank lines of a peptide file, an id set
 * (one id a line) and a two-column mapping taken from a tab-separated file. A file that can't be
 * read is reported and gives what was read so far.
 */
package pub;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public class PhosphoPeptideParser {

    /** the trimmed, non-blank lines of the file, for example "AKRpSPLLK" */
    public LinkedList parse(String fileName) {
        LinkedList lines = new LinkedList();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(fileName));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.trim().equals(""))
                    lines.add(line.trim());
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }

    public HashSet readIdSet(String fileName) {
        return new HashSet(parse(fileName));
    }

    /** maps column keyColumn to column valueColumn of each tab-separated line */
    public HashMap loadMapping(String fileName, int keyColumn, int valueColumn) {
        HashMap mapping = new HashMap();
        for (Object line : parse(fileName)) {
            String[] fields = ((String) line).split("\t");
            if (fields.length > Math.max(keyColumn, valueColumn))
                mapping.put(fields[keyColumn], fields[valueColumn]);
        }
        return mapping;
    }
}
