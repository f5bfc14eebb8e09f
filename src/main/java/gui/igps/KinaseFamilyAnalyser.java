/*
 * Reads tab-separated kinase family records from a classpath text resource and turns each line
 * into a FamilyEntry. The constructor opens the resource once, loadFamilies reads it line by line
 * from the reader's current position and closes it at the end, and main prints every parsed group.
 */
package gui.igps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class KinaseFamilyAnalyser {
	/**
	 * Opened by the constructor and read by loadFamilies; it stays null if opening the resource
	 * threw.
	 */
	private BufferedReader reader;

	public KinaseFamilyAnalyser() {
		try {
			InputStream is = KinaseFamilyAnalyser.class.getResourceAsStream("/gui/igps/kinasefamily.txt");
			this.reader = new BufferedReader(new InputStreamReader(is));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final LinkedList loadFamilies() {
		LinkedList data = new LinkedList();
		try {
			while (this.reader.ready()) {
				String s = this.reader.readLine();
				// Fields are taken in fixed order (classification, matrix, motif, group, three
				// thresholds, position, residues after); a line with fewer than nine fields throws
				// NoSuchElementException, which this method does not catch, and fields past the
				// ninth are ignored.
				StringTokenizer tokenizer = new StringTokenizer(s, "\t");
				String classification = tokenizer.nextToken();
				String matrix = tokenizer.nextToken();
				String motif = tokenizer.nextToken();
				String group = tokenizer.nextToken();
				double highThreshold = Double.parseDouble(tokenizer.nextToken());
				double mediumThreshold = Double.parseDouble(tokenizer.nextToken());
				double lowThreshold = Double.parseDouble(tokenizer.nextToken());
				// Every record gets the fixed type "Mutation" and empty strings for its last two
				// constructor arguments.
				String type = "Mutation";
				int position = Integer.parseInt(tokenizer.nextToken());
				int residuesAfter = Integer.parseInt(tokenizer.nextToken());
				FamilyEntry entry = new FamilyEntry(classification, matrix, motif, group, highThreshold,
						mediumThreshold, lowThreshold, type, position, residuesAfter,
						"", "");

				data.add(entry);
			}
			this.reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	public static void main(String[] args) {
		KinaseFamilyAnalyser analyser = new KinaseFamilyAnalyser();
		LinkedList families = analyser.loadFamilies();
		Iterator iterator = families.iterator();
		while (iterator.hasNext()) {
			FamilyEntry group = (FamilyEntry) iterator.next();
			System.out.println(group);
		}
	}
}
