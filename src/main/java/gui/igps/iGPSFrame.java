/*
 * Main window of iGPS. The user chooses kinases in the family tree, the species, the threshold
 * level and the interaction mode, enters FASTA, PhosPep or ELM input and presses Predict; a
 * PredictionThread fills the twelve-column result table, whose right-button popup menu views or
 * exports the selected rows. The menus open and save result files, start the batch panel, the
 * kinase network of the last prediction and the suite window, load an example for each format and
 * show the citation. Every control reaches its static handle... method through one of the
 * Frame...Bridge classes, so this class declares no inner classes.
 */
package gui.igps;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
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
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import gui.CitationDialog;
import gui.ExtensionFileFilter;
import gui.KinaseTreeHelper;
import gui.MainFrame;
import gui.ProgressHelper;
import gui.ResultTableModel;
import gui.ResultsFrame;

public class iGPSFrame extends JFrame {
    /** folder of the <species>.* data files */
    public static String dataRoot = "data/";
    /** folder of the blastall program and the BLAST databases that BlastRunner uses */
    static String blastBinDir = "stubs/";
    /** one short example per input format, in the order FASTA, PhosPep, ELM */
    private static final String[] formats = {"FASTA", "PhosPep", "ELM"};
    private static final String[] examples = {
        ">CREB1\nMFPGCDLENACWKRREILSRRPSYRKILNDHCDQQDIDLQCAEIGEKLRRASLAELQKGGACAAPCICLFLQ",
        "KLRRApSLAELQK\nEMPLpSQEAFADLL",
        ">q1\nKLRRAsLAELQKGG\n>q2\nPGQKsPLRKANAQ"};

    String[] columnNames = {"ID", "Position", "Code", "Kinase", "Gene Name", "Matched ID", "Score", "Peptide", "Cutoff", "Kinase ID", "Interaction", "Group"};
    /** the FamilyEntry list the tree is built from */
    LinkedList families;
    String threshold = "High";
    /** interaction mode, "Exp." or "Exp./String" */
    String interactionMode = "Exp.";
    String inputFormat = "FASTA";
    JTextArea inputArea = new JTextArea(12, 50);
    JButton predictButton = new JButton("Predict");
    /** ProteinHit list of the last prediction */
    LinkedList proteinHits = new LinkedList();
    LinkedList sequenceResults = new LinkedList();
    JTable resultTable = new JTable(new ResultTableModel(columnNames, new Object[0][]));
    JScrollPane resultScrollPane = new JScrollPane(resultTable);
    JPopupMenu popupMenu = new JPopupMenu();
    JMenu subMenu = new JMenu("Selected Hits");
    JMenuItem singleHitItem = new JMenuItem("View Selected Hits");
    JMenuItem viewItem = new JMenuItem("View");
    JMenuItem blastItem = new JMenuItem("BLAST");
    JMenuItem alignItem = new JMenuItem("Align");
    JMenuItem exportItem = new JMenuItem("Export");
    JMenuItem closeItem = new JMenuItem("Close");
    JTree familyTree;
    JComboBox speciesCombo = new JComboBox();
    JRadioButton[] formatButtons = new JRadioButton[3];

    public iGPSFrame() {
        setTitle(" iGPS");
        setIconImage(ProgressHelper.icon);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new FrameWindowCloseBridge(this));
        KinaseTreeHelper helper = new KinaseTreeHelper();
        families = helper.getKinaseFamilies();
        familyTree = new JTree(helper.buildFamilyTree());
        familyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        // only the species whose data are installed are offered
        String[] files = new File(dataRoot).list();
        for (int i = 0; files != null && i < files.length; i++)
            if (files[i].endsWith(".ppi.fas"))
                speciesCombo.addItem(files[i].substring(0, files[i].length() - ".ppi.fas".length()));

        // kinase tree with its buttons
        JPanel treePanel = new JPanel(new BorderLayout());
        treePanel.setBorder(BorderFactory.createTitledBorder("Kinases"));
        JScrollPane treeScroll = new JScrollPane(familyTree);
        treeScroll.setPreferredSize(new Dimension(230, 450));
        treePanel.add(treeScroll, BorderLayout.CENTER);
        JPanel treeButtons = new JPanel(new GridLayout(2, 2));
        addButton(treeButtons, "Select All", new FrameActionBridgeE(this));
        addButton(treeButtons, "Deselect", new FrameActionBridgeF(this));
        addButton(treeButtons, "Expand", new FrameActionBridgeU(this));
        addButton(treeButtons, "Collapse", new FrameActionBridgeV(this));
        treePanel.add(treeButtons, BorderLayout.SOUTH);

        // options, input area, Predict and Clear
        JPanel options = new JPanel(new FlowLayout(FlowLayout.LEFT));
        ButtonGroup formatGroup = new ButtonGroup();
        options.add(new JLabel("Format:"));
        for (int i = 0; i < 3; i++) {
            formatButtons[i] = new JRadioButton(formats[i], i == 0);
            formatButtons[i].addItemListener(new FrameItemBridgeA(this));
            formatGroup.add(formatButtons[i]);
            options.add(formatButtons[i]);
        }
        JComboBox thresholdCombo = new JComboBox(new String[] {"High", "Medium", "Low", "All"});
        thresholdCombo.addItemListener(new FrameItemBridgeB(this));
        JComboBox modeCombo = new JComboBox(new String[] {"Exp.", "Exp./String"});
        modeCombo.addItemListener(new FrameItemBridgeC(this));
        options.add(new JLabel("  Species:"));
        options.add(speciesCombo);
        options.add(new JLabel("  Threshold:"));
        options.add(thresholdCombo);
        options.add(new JLabel("  Interaction:"));
        options.add(modeCombo);
        JPanel inputPanel = new JPanel(new BorderLayout());
        inputPanel.setBorder(BorderFactory.createTitledBorder("Input"));
        inputPanel.add(options, BorderLayout.NORTH);
        inputPanel.add(new JScrollPane(inputArea), BorderLayout.CENTER);
        JPanel inputButtons = new JPanel();
        predictButton.addActionListener(new FrameActionBridgeG(this));
        predictButton.addPropertyChangeListener("enabled", new FramePropertyBridge(this));
        inputButtons.add(predictButton);
        addButton(inputButtons, "Clear", new FrameActionBridgeI(this));
        inputPanel.add(inputButtons, BorderLayout.SOUTH);

        // result table with Clear and Save
        JPanel resultPanel = new JPanel(new BorderLayout());
        resultPanel.setBorder(BorderFactory.createTitledBorder("Results"));
        resultPanel.add(resultScrollPane, BorderLayout.CENTER);
        JPanel resultButtons = new JPanel();
        addButton(resultButtons, "Clear Results", new FrameActionBridgeK(this));
        addButton(resultButtons, "Save Results", new FrameActionBridgeR(this));
        resultPanel.add(resultButtons, BorderLayout.SOUTH);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, inputPanel, resultPanel);
        split.setPreferredSize(new Dimension(960, 600));
        split.setResizeWeight(0.4);
        getContentPane().add(treePanel, BorderLayout.WEST);
        getContentPane().add(split, BorderLayout.CENTER);

        // menus
        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        fileMenu.add(new JMenuItem("Open Results")).addActionListener(new FrameActionBridgeA(this));
        fileMenu.add(new JMenuItem("Save Results")).addActionListener(new FrameActionBridgeJ(this));
        fileMenu.addSeparator();
        fileMenu.add(new JMenuItem("Exit")).addActionListener(new FrameActionBridgeH(this));
        menuBar.add(fileMenu);
        JMenu toolMenu = new JMenu("Tools");
        toolMenu.add(new JMenuItem("Batch Predict")).addActionListener(new FrameActionBridgeL(this));
        toolMenu.add(new JMenuItem("Kinase Network")).addActionListener(new FrameActionBridgeM(this));
        toolMenu.add(new JMenuItem("Suite Window")).addActionListener(new FrameActionBridgeN(this));
        menuBar.add(toolMenu);
        JMenu helpMenu = new JMenu("Help");
        JMenu exampleMenu = new JMenu("Example");
        exampleMenu.add(new JMenuItem("FASTA")).addActionListener(new FrameActionBridgeB(this));
        exampleMenu.add(new JMenuItem("PhosPep")).addActionListener(new FrameActionBridgeC(this));
        exampleMenu.add(new JMenuItem("ELM")).addActionListener(new FrameActionBridgeD(this));
        helpMenu.add(exampleMenu);
        helpMenu.add(new JMenuItem("Citation")).addActionListener(new FrameActionBridgeO(this));
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        // items of the result table's popup menu, arranged by ResultsPopupListener
        singleHitItem.addActionListener(new FrameActionBridgeP(this));
        viewItem.addActionListener(new FrameActionBridgeQ(this));
        exportItem.addActionListener(new FrameActionBridgeS(this));
        closeItem.addActionListener(new FrameActionBridgeT(this));
        // no existing code gives these two an action
        blastItem.setEnabled(false);
        alignItem.setEnabled(false);
        pack();
    }

    private static void addButton(JPanel panel, String text, java.awt.event.ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        panel.add(button);
    }

    /**
     * Returns the ids of the chosen kinases: every node of a selected node's subtree below the two
     * kind branches gives the names on its path from the group down, each followed by "/", such as
     * "AGC/PKA/PKACA/". Each id is listed once.
     */
    LinkedList selectedIds() {
        LinkedList ids = new LinkedList();
        TreePath[] paths = familyTree.getSelectionPaths();
        for (int i = 0; paths != null && i < paths.length; i++) {
            Enumeration nodes = ((DefaultMutableTreeNode) paths[i].getLastPathComponent()).preorderEnumeration();
            while (nodes.hasMoreElements()) {
                Object[] path = ((DefaultMutableTreeNode) nodes.nextElement()).getUserObjectPath();
                StringBuilder id = new StringBuilder();
                for (int j = 2; j < path.length; j++)
                    id.append(path[j]).append("/");
                if (id.length() > 0 && !ids.contains(id.toString()))
                    ids.add(id.toString());
            }
        }
        return ids;
    }

    /** empties the hits and shows an empty result table */
    void clearResults() {
        proteinHits.clear();
        sequenceResults.clear();
        resultTable = new JTable(new ResultTableModel(columnNames, new Object[0][]));
        resultScrollPane.setViewportView(resultTable);
    }

    /**
     * Writes the given view rows of the result table (all rows when rows is null) as tab-separated
     * text: a "#" line with the column names, then one line per row in model column order.
     */
    void writeRows(String path, int[] rows) throws IOException {
        TableModel model = resultTable.getModel();
        if (rows == null) {
            rows = new int[resultTable.getRowCount()];
            for (int i = 0; i < rows.length; i++)
                rows[i] = i;
        }
        PrintWriter writer = new PrintWriter(path);
        writer.println("#" + String.join("\t", columnNames));
        for (int i = 0; i < rows.length; i++) {
            int row = resultTable.convertRowIndexToModel(rows[i]);
            StringBuilder line = new StringBuilder();
            for (int j = 0; j < model.getColumnCount(); j++)
                line.append(j == 0 ? "" : "\t").append(model.getValueAt(row, j));
            writer.println(line);
        }
        writer.close();
    }

    /** says so and returns false when the table holds no result */
    private boolean hasResults() {
        if (resultTable.getRowCount() > 0)
            return true;
        JOptionPane.showMessageDialog(this, "There is no result yet. Please predict first.", "Warning", JOptionPane.WARNING_MESSAGE);
        return false;
    }

    /** lets the user pick an .igps file; returns its path, or null when cancelled */
    private String chooseFile(boolean save) {
        JFileChooser chooser = new JFileChooser(".");
        chooser.setFileFilter(new ExtensionFileFilter("igps", "iGPS results (*.igps)"));
        if ((save ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this)) != JFileChooser.APPROVE_OPTION)
            return null;
        String path = chooser.getSelectedFile().getPath();
        return !save || path.toLowerCase().endsWith(".igps") ? path : path + ".igps";
    }

    /** writes the rows to the chosen file, all rows when rows is null */
    private void saveRows(int[] rows) {
        String path = chooseFile(true);
        try {
            if (path != null)
                writeRows(path, rows);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Save error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** the selected view rows, or null after saying that none is selected */
    private int[] selectedRows() {
        int[] rows = resultTable.getSelectedRows();
        if (rows.length > 0)
            return rows;
        JOptionPane.showMessageDialog(this, "Please select one or more rows first.", "Warning", JOptionPane.WARNING_MESSAGE);
        return null;
    }

    /** shows the selected rows in a ResultsFrame through a temporary file */
    private void viewSelected() {
        int[] rows = selectedRows();
        if (rows == null)
            return;
        try {
            File file = File.createTempFile("iGPS", ".igps");
            file.deleteOnExit();
            writeRows(file.getPath(), rows);
            ProgressHelper.showWindow(new ResultsFrame("Selected Hits", file.getPath()));
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** puts the example of format i in the input area and selects that format */
    private void showExample(int i) {
        inputArea.setText(examples[i]);
        formatButtons[i].setSelected(true);
    }

    private void expandTree(boolean expand) {
        if (expand)
            for (int row = 0; row < familyTree.getRowCount(); row++)
                familyTree.expandRow(row);
        else
            for (int row = familyTree.getRowCount() - 1; row > 0; row--)
                familyTree.collapseRow(row);
    }

    /** Open Results: shows a results file */
    static void handleOpenResults(iGPSFrame frame, ActionEvent e) {
        String path = frame.chooseFile(false);
        if (path != null)
            ProgressHelper.showWindow(new ResultsFrame("iGPS Results", path));
    }

    /** Exit: closes this window */
    static void handleExit(iGPSFrame frame, ActionEvent e) {
        frame.dispose();
    }

    /** Save Results (menu and button): writes the whole table */
    static void handleSaveResults(iGPSFrame frame, ActionEvent e) {
        if (frame.hasResults())
            frame.saveRows(null);
    }

    /** Example: FASTA */
    static void handleFastaExample(iGPSFrame frame, ActionEvent e) {
        frame.showExample(0);
    }

    /** Example: PhosPep */
    static void handlePhosPepExample(iGPSFrame frame, ActionEvent e) {
        frame.showExample(1);
    }

    /** Example: ELM */
    static void handleElmExample(iGPSFrame frame, ActionEvent e) {
        frame.showExample(2);
    }

    /** window closing: closes this window */
    static void handleWindowClosing(iGPSFrame frame, WindowEvent e) {
        frame.dispose();
    }

    /** format radio buttons */
    static void handleFormat(iGPSFrame frame, ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED)
            frame.inputFormat = ((JRadioButton) e.getSource()).getText();
    }

    /** threshold level */
    static void handleThreshold(iGPSFrame frame, ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED)
            frame.threshold = (String) e.getItem();
    }

    /** interaction mode */
    static void handleInteractionMode(iGPSFrame frame, ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED)
            frame.interactionMode = (String) e.getItem();
    }

    /** Select All kinases */
    static void handleSelectAll(iGPSFrame frame, ActionEvent e) {
        frame.familyTree.setSelectionRow(0);
    }

    /** Deselect the kinases */
    static void handleDeselect(iGPSFrame frame, ActionEvent e) {
        frame.familyTree.clearSelection();
    }

    /** Predict, or warn when no kinase is chosen */
    static void handlePredict(iGPSFrame frame, ActionEvent e) {
        LinkedList ids = frame.selectedIds();
        if (ids.isEmpty())
            JOptionPane.showMessageDialog(frame, "Please choose one or more kinases in the tree.", "Warning", JOptionPane.WARNING_MESSAGE);
        else
            new PredictionThread(frame, ids, (String) frame.speciesCombo.getSelectedItem()).start();
    }

    /** Clear the input */
    static void handleClearInput(iGPSFrame frame, ActionEvent e) {
        frame.inputArea.setText("");
    }

    /** the predict button is disabled while a prediction runs: show the wait cursor meanwhile */
    static void handlePredictEnabled(iGPSFrame frame, PropertyChangeEvent e) {
        frame.setCursor(Cursor.getPredefinedCursor(Boolean.TRUE.equals(e.getNewValue()) ? Cursor.DEFAULT_CURSOR : Cursor.WAIT_CURSOR));
    }

    /** Clear Results */
    static void handleClearResults(iGPSFrame frame, ActionEvent e) {
        frame.clearResults();
    }

    /** Batch Predict: the batch panel over this frame's kinase choice */
    static void handleBatchPredict(iGPSFrame frame, ActionEvent e) {
        JDialog dialog = new JDialog(frame, "Batch Predict");
        dialog.getContentPane().add(new MainPanel(frame));
        ProgressHelper.showWindow(dialog);
    }

    /** Kinase Network of the last prediction */
    static void handleKinaseNetwork(iGPSFrame frame, ActionEvent e) {
        if (frame.proteinHits.isEmpty()) {
            JOptionPane.showMessageDialog(frame, "There is no prediction yet. Please predict first.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        KinaseNetworkBuilder builder = new KinaseNetworkBuilder(frame.proteinHits, (String) frame.speciesCombo.getSelectedItem(), frame.interactionMode.equals("Exp."));
        JFrame network = new JFrame("iGPS Kinase Network");
        network.setIconImage(ProgressHelper.icon);
        network.getContentPane().add(new ResultPanel(builder.getInteractions(), builder.getCount(), builder.getPairRecords()));
        ProgressHelper.showWindow(network);
    }

    /** Suite Window */
    static void handleSuiteWindow(iGPSFrame frame, ActionEvent e) {
        ProgressHelper.showWindow(new MainFrame());
    }

    /** Citation */
    static void handleCitation(iGPSFrame frame, ActionEvent e) {
        ProgressHelper.showWindow(new CitationDialog(frame, true, "/gui/citation.html"));
    }

    /** popup: view the selected hits */
    static void handleViewSelectedHits(iGPSFrame frame, ActionEvent e) {
        frame.viewSelected();
    }

    /** popup submenu: View */
    static void handleViewHits(iGPSFrame frame, ActionEvent e) {
        frame.viewSelected();
    }

    /** popup submenu: Export the selected rows */
    static void handleExportHits(iGPSFrame frame, ActionEvent e) {
        int[] rows = frame.selectedRows();
        if (rows != null)
            frame.saveRows(rows);
    }

    /** popup submenu: Close */
    static void handleClosePopup(iGPSFrame frame, ActionEvent e) {
        frame.popupMenu.setVisible(false);
    }

    /** Expand the kinase tree */
    static void handleExpandTree(iGPSFrame frame, ActionEvent e) {
        frame.expandTree(true);
    }

    /** Collapse the kinase tree */
    static void handleCollapseTree(iGPSFrame frame, ActionEvent e) {
        frame.expandTree(false);
    }

    public static void main(String[] args) {
        EventQueue.invokeLater(new AppLauncher());
    }
}
