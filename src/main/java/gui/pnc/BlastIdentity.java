/*
 * Scores one protein against another with the external bl2seq program. The constructor writes both
 * sequences to temporary FASTA files, runs a blastp comparison into a third temporary file, waits
 * for it, and keeps the first hit line, the best one, after three skipped ones. bitScore() parses
 * the twelfth tab field of that line with spaces removed, and returns 0 when no line was kept. On
 * any exception the trace is printed and the process destroyed.
 */
package gui.pnc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import pub.FastaSequence;

final class BlastIdentity
{
	private String hitLine;

	BlastIdentity(FastaSequence query, FastaSequence subject)
	{
		File querySequence = null;
		File subjectSequence = null;
		File output = null;
		Process blast = null;
		try
		{
			querySequence = File.createTempFile("EPNdb", ".fas");
			querySequence.deleteOnExit();
			FileWriter queryWriter = new FileWriter(querySequence);
			queryWriter.append(query.toString());
			queryWriter.flush();
			queryWriter.close();
			subjectSequence = File.createTempFile("EPNdb", ".fas");
			subjectSequence.deleteOnExit();
			FileWriter subjectWriter = new FileWriter(subjectSequence);
			subjectWriter.append(subject.toString());
			subjectWriter.flush();
			subjectWriter.close();
			output = File.createTempFile("EPNdb", ".bl");
			output.deleteOnExit();
			// pass arguments separately so paths containing spaces stay intact
			String[] command = {
				PNCFrame.blastPath + "bl2seq",
				"-i", querySequence.getAbsolutePath(),
				"-j", subjectSequence.getAbsolutePath(),
				"-p", "blastp",
				"-F", "F",
				"-D", "1",
				"-o", output.getAbsolutePath()
			};
			// its messages go to this program's console, so no pipe is left open or full
			blast = new ProcessBuilder(command).inheritIO().start();
			blast.waitFor();
			BufferedReader reader = new BufferedReader(new FileReader(output));
			// If the output has fewer lines, readLine returns null, ready() is false and hitLine
			// stays null, so bitScore() gives 0.
			for(int i = 0; i < 3; ++i) reader.readLine();	// skip three
			if(reader.ready())
				hitLine = reader.readLine();
			reader.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			if(blast != null)
				blast.destroy();
		}
	}

	final double bitScore()
	{
		if(hitLine != null)
		{
			String[] field = hitLine.split("\t");
			return Double.parseDouble(field[11].replace(" ", ""));
		}
		else
			return 0;
	}
}
