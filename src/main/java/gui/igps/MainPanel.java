/*
 * The batch prediction panel: input files (added with a multi-select chooser, or cleared), an
 * output folder, species, input format, threshold level and interaction mode, and the batch
 * button that runs a BatchPredictThread over the kinases chosen in the frame. The thread reads
 * the package fields below and lists each .igps file it writes in resultsList; clicking an entry
 * opens that file in a ResultsFrame. The static handle... methods are reached through the
 * G*Bridge listeners.
 */
package gui.igps;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import gui.ProgressHelper;
import gui.ResultsFrame;

public class MainPanel extends JPanel {
  private iGPSFrame frame;
  JButton batchButton = new JButton("Batch Predict");
  /** the output folder */
  JTextField outputFolderField = new JTextField(25);
  /** species are the data file prefixes, as the frame offers them */
  JComboBox speciesCombo = new JComboBox();
  private JComboBox thresholdCombo = new JComboBox(new String[] {"High", "Medium", "Low", "All"});
  /** File items */
  LinkedList inputFiles = new LinkedList();
  private DefaultListModel inputList = new DefaultListModel();
  String inputFormat = "FASTA";
  /** the interaction mode, "Exp." or "Exp./String" */
  String interactionMode = "Exp.";
  /** the frame's FamilyEntry list */
  LinkedList families;
  /** paths of the written results */
  DefaultListModel resultsList = new DefaultListModel();
  private JList resultsView = new JList(resultsList);

  public MainPanel(iGPSFrame frame) {
    super(new BorderLayout(5, 5));
    this.frame = frame;
    this.families = frame.families;
    for (int i = 0; i < frame.speciesCombo.getItemCount(); i++)
      speciesCombo.addItem(frame.speciesCombo.getItemAt(i));
    JButton addButton = new JButton("Add Files");
    addButton.addActionListener(new GActionBridgeA(this));
    JButton clearButton = new JButton("Clear Files");
    clearButton.addActionListener(new GActionBridgeB(this));
    JButton folderButton = new JButton("Browse");
    folderButton.addActionListener(new GActionBridgeC(this));
    batchButton.addActionListener(new GActionBridgeD(this));
    JComboBox formatCombo = new JComboBox(new String[] {"FASTA", "PhosPep", "ELM"});
    formatCombo.addItemListener(new GItemBridgeA(this));
    JComboBox modeCombo = new JComboBox(new String[] {"Exp.", "Exp./String"});
    modeCombo.addItemListener(new GItemBridgeB(this));
    resultsView.addMouseListener(new GClickBridge(this));

    JPanel folder = new JPanel(new BorderLayout());
    folder.add(outputFolderField, BorderLayout.CENTER);
    folder.add(folderButton, BorderLayout.EAST);
    JPanel options = new JPanel(new GridLayout(0, 2, 5, 5));
    options.add(new JLabel("Output Folder:"));
    options.add(folder);
    options.add(new JLabel("Species:"));
    options.add(speciesCombo);
    options.add(new JLabel("Input Format:"));
    options.add(formatCombo);
    options.add(new JLabel("Threshold:"));
    options.add(thresholdCombo);
    options.add(new JLabel("Interaction:"));
    options.add(modeCombo);
    options.add(new JLabel());
    options.add(batchButton);

    JPanel fileButtons = new JPanel();
    fileButtons.add(addButton);
    fileButtons.add(clearButton);
    JPanel files = new JPanel(new BorderLayout());
    files.setBorder(BorderFactory.createTitledBorder("Input Files"));
    files.add(new JScrollPane(new JList(inputList)), BorderLayout.CENTER);
    files.add(fileButtons, BorderLayout.SOUTH);
    JScrollPane results = new JScrollPane(resultsView);
    results.setBorder(BorderFactory.createTitledBorder("Results (click to open)"));
    JPanel lists = new JPanel(new GridLayout(1, 2, 5, 5));
    lists.setPreferredSize(new Dimension(600, 250));
    lists.add(files);
    lists.add(results);

    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    add(options, BorderLayout.NORTH);
    add(lists, BorderLayout.CENTER);
  }

  /** adds the chosen input files */
  static void handleAddFiles(MainPanel panel, ActionEvent event) {
    JFileChooser chooser = new JFileChooser(".");
    chooser.setMultiSelectionEnabled(true);
    if (chooser.showOpenDialog(panel) != JFileChooser.APPROVE_OPTION)
      return;
    File[] files = chooser.getSelectedFiles();
    for (int i = 0; i < files.length; i++) {
      panel.inputFiles.add(files[i]);
      panel.inputList.addElement(files[i].getPath());
    }
  }

  /** clears the input files */
  static void handleClearFiles(MainPanel panel, ActionEvent event) {
    panel.inputFiles.clear();
    panel.inputList.clear();
  }

  /** chooses the output folder */
  static void handleBrowseFolder(MainPanel panel, ActionEvent event) {
    JFileChooser chooser = new JFileChooser(".");
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    if (chooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION)
      panel.outputFolderField.setText(chooser.getSelectedFile().getPath());
  }

  /** starts the batch, or warns when an input, the output folder or the kinases are missing */
  static void handleBatch(MainPanel panel, ActionEvent event) {
    LinkedList ids = panel.frame.selectedIds();
    if (panel.inputFiles.isEmpty())
      JOptionPane.showMessageDialog(panel, "Please add input files!");
    else if (!new File(panel.outputFolderField.getText().trim()).isDirectory())
      JOptionPane.showMessageDialog(panel, "Please choose an output folder!");
    else if (ids.isEmpty())
      JOptionPane.showMessageDialog(panel, "Please choose kinases!");
    else
      new BatchPredictThread(panel, ids, (String)panel.thresholdCombo.getSelectedItem()).start();
  }

  /** opens the clicked result file */
  static void handleResultClick(MainPanel panel, MouseEvent event) {
    int index = panel.resultsView.locationToIndex(event.getPoint());
    if (index >= 0)
      ProgressHelper.showWindow(new ResultsFrame("Batch Results", (String)panel.resultsList.get(index)));
  }

  /** input format */
  static void handleFormat(MainPanel panel, ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED)
      panel.inputFormat = (String)event.getItem();
  }

  /** interaction mode */
  static void handleInteractionMode(MainPanel panel, ItemEvent event) {
    if (event.getStateChange() == ItemEvent.SELECTED)
      panel.interactionMode = (String)event.getItem();
  }
}
