/*
 * Runs a local blastp search for one FASTA text and returns the top-listed subject's accession
 * with text gathered from its alignment, or null when no accession was read.
 */
package gui.igps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.StringTokenizer;

import pub.FastaSequence;

class BlastRunner {
	int start;
	int end;
	double score;
	boolean reversed;

	static FastaSequence runBlast(String fasta, String database) {
		Process process = null;
		StringBuffer buffer = new StringBuffer();
		String accession = null;
		try {
			// The query goes to a temporary .fas file and the report to a temporary .bl file, both
			// marked for deletion on JVM exit.
			File file = File.createTempFile("iGPS", ".fas");
			file.deleteOnExit();
			FileWriter writer = new FileWriter(file);
			writer.append(fasta);
			writer.flush();
			writer.close();
			File file2 = File.createTempFile("iGPS", ".bl");
			file2.deleteOnExit();

			// Both the blastall program and the database are looked up under
			// iGPSFrame.blastBinDir; the search uses an e-value cutoff of 0.01 and plain pairwise
			// report output. Its messages go to this program's console, so no full pipe blocks it.
			process = new ProcessBuilder((iGPSFrame.blastBinDir + "blastall -p blastp -d " + iGPSFrame.blastBinDir + database + " -i " + file.getAbsolutePath() + " -e 0.01 -m 0 -o " + file2.getAbsolutePath()).split(" ")).inheritIO().start();

			process.waitFor();
			BufferedReader fileReader = new BufferedReader(new FileReader(file2));
			while (fileReader.ready()) {
				String line = fileReader.readLine();
				if (line.equals(" ***** No hits found ******")) {
					break;
				}
				// The accession is the first token of the second line after the summary header,
				// which is the top-ranked hit.
				if (line.equals("Sequences producing significant alignments:                      (bits) Value")) {
					fileReader.readLine();
					String s3 = fileReader.readLine();
					StringTokenizer tokenizer = new StringTokenizer(s3, " ");
					accession = tokenizer.nextToken();
					continue;
				}
				// Only the alignment block headed by that accession is read; all other lines are
				// skipped.
				if (!line.equals(">" + accession + " ")) {
					continue;
				}
				// The five lines after the block header are skipped, then the line after each
				// Query: line is appended from its twelfth character on, until the next > header.
				for (int i = 0; i < 5; ++i) {
					fileReader.readLine();
				}
				while (fileReader.ready()) {
					line = fileReader.readLine();
					if (line.startsWith("Query:")) {
						buffer.append(fileReader.readLine().substring(11));
						continue;
					}
					if (line.startsWith(">")) {
						break;
					}
				}
			}
			fileReader.close();
		} catch (Exception e) {
			// On failure the trace is printed and a started process destroyed; an accession
			// already read is still returned with whatever text was collected.
			e.printStackTrace();
			if (process != null) {
				process.destroy();
			}

		}
		if (accession != null) {
			return new FastaSequence(">" + accession, buffer.toString());
		}
		return null;
	}
}
