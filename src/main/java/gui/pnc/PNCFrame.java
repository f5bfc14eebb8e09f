/*
 * Main window of PNC. The user picks the input format (PhosPep, FASTA, ELM), the species, the
 * evidence (any or experimental only) and the stringency, pastes the input and presses Search; a
 * SiteSearchThread fills the result table (kinase-substrate rows) and the partner table
 * (interactions among the matched proteins). The menus save the search as a PNC project, open a
 * project in a NetworkFrame, start the Orthologous Network dialog, show the citation and close the
 * window. Every control reaches its static handle... method through a PNCFrame...Forwarder
 * class, so this class declares no inner classes.
 */
package gui.pnc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.table.TableModel;

import gui.CitationDialog;
import gui.ExtensionFileFilter;
import gui.ProgressHelper;
import gui.ResultTableModel;

public class PNCFrame extends JFrame
{
	/** folder of <species>.kinase.interaction, <species>.fas, <code>.kinase and <a>-<b>.orth */
	public static String dataPath = "data/pnc/";
	/** folder holding the bl2seq program that BlastIdentity runs */
	static String blastPath = "stubs/";

	String[] resultColumns = {"ID", "Position", "Code", "Peptide", "M. ID", "M. Position", "Gene Name", "Kinase Name", "Kinase ID", "Interaction", "Predictor", "Score", "Cutoff"};
	String[] partnerColumns = {"Protein_A ID", "Protein_A Name", "Protein_B ID", "Protein_B Name", "Interaction"};
	JTextArea inputArea = new JTextArea(20, 30);
	/** switched off by the search thread while it runs */
	JComponent inputControl = inputArea;
	String inputFormat = "PhosPep";
	String species;
	String stringency = "High";
	JComboBox<String> speciesBox = new JComboBox<String>();
	JComboBox<String> evidenceBox = new JComboBox<String>(new String[] {"Any evidence", "Experimental only"});
	JComboBox<String> stringencyBox = new JComboBox<String>(new String[] {"High", "Medium", "Low"});
	JButton searchButton = new JButton("Search");
	LinkedList<SitePrediction> results = new LinkedList<SitePrediction>();
	ResultSet resultSet;
	JTable resultTable = new JTable(new ResultTableModel(resultColumns, new Object[0][]));
	JTable partnerTable = new JTable(new ResultTableModel(partnerColumns, new Object[0][]));
	JScrollPane resultScrollPane = new JScrollPane(resultTable);
	JScrollPane partnerScrollPane = new JScrollPane(partnerTable);
	JPopupMenu popupMenu = new JPopupMenu();

	public PNCFrame()
	{
		setTitle(" PNC");
		setIconImage(ProgressHelper.icon);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// options: format, species, evidence, stringency
		JPanel optionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		ButtonGroup formats = new ButtonGroup();
		optionPanel.add(new JLabel("Format:"));
		for(String format : new String[] {"PhosPep", "FASTA", "ELM"})
		{
			JRadioButton button = new JRadioButton(format, format.equals(inputFormat));
			button.addItemListener(new PNCFrameItemForwarder2300(this));
			formats.add(button);
			optionPanel.add(button);
		}
		// only the species whose data are installed are offered
		for(String name : new String[] {"H. sapiens", "M. musculus", "D. melanogaster", "C. elegans", "S. cerevisiae"})
			if(new File(dataPath + name + ".kinase.interaction").exists())
				speciesBox.addItem(name);
		species = (String)speciesBox.getSelectedItem();
		speciesBox.addItemListener(new PNCFrameItemForwarder2300(this));
		stringencyBox.addItemListener(new PNCFrameItemForwarder2300(this));
		optionPanel.add(new JLabel("  Species:"));
		optionPanel.add(speciesBox);
		optionPanel.add(new JLabel("  Evidence:"));
		optionPanel.add(evidenceBox);
		optionPanel.add(new JLabel("  Stringency:"));
		optionPanel.add(stringencyBox);
		getContentPane().add(optionPanel, BorderLayout.NORTH);
		// input area with Search and Clear
		JPanel inputPanel = new JPanel(new BorderLayout());
		inputPanel.setBorder(BorderFactory.createTitledBorder("Input"));
		inputPanel.add(new JScrollPane(inputArea), BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		searchButton.addActionListener(new PNCFrameActionForwarder1900(this));
		buttonPanel.add(searchButton);
		JButton clearButton = new JButton("Clear");
		clearButton.addActionListener(new PNCFrameActionForwarder2000(this));
		buttonPanel.add(clearButton);
		inputPanel.add(buttonPanel, BorderLayout.SOUTH);
		getContentPane().add(inputPanel, BorderLayout.WEST);
		// result and partner tables
		resultScrollPane.setBorder(BorderFactory.createTitledBorder("Kinase-substrate relationship"));
		partnerScrollPane.setBorder(BorderFactory.createTitledBorder("Substrate partners"));
		JSplitPane tables = new JSplitPane(JSplitPane.VERTICAL_SPLIT, resultScrollPane, partnerScrollPane);
		tables.setResizeWeight(0.7);
		tables.setPreferredSize(new Dimension(900, 560));
		getContentPane().add(tables, BorderLayout.CENTER);
		// menus and the tables' popup menu
		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("File");
		fileMenu.add(new JMenuItem("Open Project")).addActionListener(new PNCFrameActionForwarder2200(this));
		fileMenu.add(new JMenuItem("Save Project")).addActionListener(new PNCFrameActionForwarder2100(this));
		fileMenu.addSeparator();
		fileMenu.add(new JMenuItem("Exit")).addActionListener(new PNCFrameActionForwarder3000(this));
		menuBar.add(fileMenu);
		JMenu toolMenu = new JMenu("Tools");
		toolMenu.add(new JMenuItem("Orthologous Network")).addActionListener(new PNCFrameActionForwarder2800(this));
		menuBar.add(toolMenu);
		JMenu helpMenu = new JMenu("Help");
		helpMenu.add(new JMenuItem("Citation")).addActionListener(new PNCFrameActionForwarder2900(this));
		menuBar.add(helpMenu);
		setJMenuBar(menuBar);
		popupMenu.add(new JMenuItem("Save Project")).addActionListener(new PNCFrameActionForwarder2100(this));
		popupMenu.add(new JMenuItem("Clear")).addActionListener(new PNCFrameActionForwarder2000(this));
		pack();
	}

	/** empties the result list and both tables */
	void clearResults()
	{
		results.clear();
		resultSet = null;
		resultTable.setModel(new ResultTableModel(resultColumns, new Object[0][]));
		partnerTable.setModel(new ResultTableModel(partnerColumns, new Object[0][]));
	}

	/**
	 * Writes the search as a PNC project: the @version and @species header, the result table's
	 * 13-column rows, then the 5-column interaction rows of the result set.
	 */
	void saveProject(String path) throws IOException
	{
		FileWriter writer = new FileWriter(path);
		writer.write("# Made by PNC on " + new Date() + "\n");
		writer.write("@version\tPNC 1.0\n@species\t" + resultSet.getSpecies() + "\n\n");
		writer.write("# Kinase-substrate relationship\n# " + String.join("\t", resultColumns) + "\n");
		TableModel model = resultTable.getModel();
		for(int i = 0; i < model.getRowCount(); ++i)
		{
			StringBuilder row = new StringBuilder();
			for(int j = 0; j < model.getColumnCount(); ++j)
				row.append(j == 0 ? "" : "\t").append(model.getValueAt(i, j));
			writer.write(row + "\n");
		}
		writer.write("\n# Interaction information\n# " + String.join("\t", partnerColumns) + "\n");
		for(String row : resultSet.getInteractionRows())
			writer.write(row + "\n");
		writer.close();
	}

	private static JFileChooser projectChooser()
	{
		JFileChooser chooser = new JFileChooser();
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.addChoosableFileFilter(new ExtensionFileFilter("PNC", "PNC Project (*.PNC)"));
		return chooser;
	}

	/** Search */
	static void handleSearch(PNCFrame frame, ActionEvent event)
	{
		frame.clearResults();
		new SiteSearchThread(frame, frame.stringency).start();
	}

	/** Clear: input and results */
	static void handleClear(PNCFrame frame, ActionEvent event)
	{
		frame.inputArea.setText("");
		frame.clearResults();
	}

	/** Save Project */
	static void handleSaveProject(PNCFrame frame, ActionEvent event)
	{
		if(frame.results.isEmpty())
		{
			JOptionPane.showMessageDialog(frame, "There is no result to save.", "Warning", JOptionPane.WARNING_MESSAGE);
			return;
		}
		JFileChooser chooser = projectChooser();
		if(chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION)
			return;
		String path = chooser.getSelectedFile().getPath();
		try
		{
			frame.saveProject(path.toLowerCase().endsWith(".pnc") ? path : path + ".pnc");
		}
		catch(IOException e)
		{
			JOptionPane.showMessageDialog(frame, e.getMessage(), "Save error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Open Project: shows the project's network */
	static void handleOpenProject(PNCFrame frame, ActionEvent event)
	{
		JFileChooser chooser = projectChooser();
		if(chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
		{
			NetworkFrame network = new NetworkFrame();
			ProgressHelper.showWindow(network);
			network.openProject(chooser.getSelectedFile().getPath());
		}
	}

	/** format radio buttons, species and stringency boxes */
	static void handleOption(PNCFrame frame, ItemEvent event)
	{
		if(event.getStateChange() != ItemEvent.SELECTED)
			return;
		if(event.getSource() == frame.speciesBox)
			frame.species = (String)event.getItem();
		else if(event.getSource() == frame.stringencyBox)
			frame.stringency = (String)event.getItem();
		else
			frame.inputFormat = ((JRadioButton)event.getSource()).getText();
	}

	/** Orthologous Network */
	static void handleOrthologousNetwork(PNCFrame frame, ActionEvent event)
	{
		ProgressHelper.showWindow(new OrthologyDialog(frame, true));
	}

	/** Citation */
	static void handleCitation(PNCFrame frame, ActionEvent event)
	{
		ProgressHelper.showWindow(new CitationDialog(frame, true, "/gui/citation.html"));
	}

	/** Exit: closes this window */
	static void handleExit(PNCFrame frame, ActionEvent event)
	{
		frame.dispose();
	}

	public static void main(String[] args)
	{
		EventQueue.invokeLater(new PNCFrameLauncher());
	}
}
