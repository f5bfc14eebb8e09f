/*
 * Dialog where the user picks two PNC project files, one per species, and starts an orthologous
 * network build. The Load buttons store the chosen paths in speciesAPath and speciesBPath, Clear
 * resets them, and Submit hands both to an OrthologyBuildThread. That thread calls back into
 * loadProject, readLines and timestamp, and later disposes this dialog. The static helpers parse a
 * project file into an OrganismInfo and read the orthology table as a set of lines.
 */
package gui.pnc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import gui.ExtensionFileFilter;

public class OrthologyDialog extends JDialog {

    /**
     * These hold the chosen file paths; an empty value means nothing is chosen yet, and submit
     * refuses to start while either is empty.
     */
    String speciesAPath = "";
    String speciesBPath = "";
    private JButton loadButtonA;
    private JPanel speciesAPanel;
    JTextField speciesAField;
    private JButton loadButtonB;
    private JPanel speciesBPanel;
    JTextField speciesBField;
    private JButton clearButton;
    private JPanel buttonPanel;
    private JPanel mainPanel;
    private JButton submitButton;

    public OrthologyDialog(Frame parent, boolean modal) {
        super(parent, true);
        buttonPanel = new JPanel();
        clearButton = new JButton();
        submitButton = new JButton();
        mainPanel = new JPanel();
        speciesAPanel = new JPanel();
        speciesAField = new JTextField();
        loadButtonA = new JButton();
        speciesBPanel = new JPanel();
        speciesBField = new JTextField();
        loadButtonB = new JButton();
        // The user's close request still reaches any windowClosing listener before the dialog is
        // disposed.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Orthologous Network");
        clearButton.setFont(new Font("Arial", Font.BOLD, 14));
        clearButton.setText("Clear");
        clearButton.addActionListener(new ClearClickListener(this));
        buttonPanel.add(clearButton);
        submitButton.setFont(new Font("Arial", Font.BOLD, 14));
        submitButton.setText("Submit");
        submitButton.addActionListener(new SubmitClickListener(this));
        buttonPanel.add(submitButton);
        // The buttons sit in the BorderLayout center, below the file panel placed at the page
        // start.
        getContentPane().add(buttonPanel, BorderLayout.CENTER);
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Load PNC Project", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
        mainPanel.setPreferredSize(new Dimension(400, 160));
        mainPanel.setLayout(new GridLayout(2, 0));
        speciesAPanel.setBorder(BorderFactory.createTitledBorder(null, "Species A :", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12), new Color(0, 0, 0)));
        // The field and its Load button sit side by side.
        speciesAPanel.setLayout(new BoxLayout(speciesAPanel, BoxLayout.LINE_AXIS));
        // A width of Integer.MAX_VALUE lets the field stretch across the row while its height
        // stays at 23, next to the 60-pixel Load button.
        speciesAField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 23));
        speciesAPanel.add(speciesAField);
        loadButtonA.setFont(new Font("Arial", Font.BOLD, 12));
        loadButtonA.setText("Load");
        loadButtonA.setMaximumSize(new Dimension(60, 23));
        loadButtonA.addActionListener(new LoadSpeciesAListener(this));
        speciesAPanel.add(loadButtonA);
        mainPanel.add(speciesAPanel);
        speciesBPanel.setBorder(BorderFactory.createTitledBorder(null, "Species B :", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12), new Color(0, 0, 0)));
        speciesBPanel.setLayout(new BoxLayout(speciesBPanel, BoxLayout.LINE_AXIS));
        speciesBField.setMaximumSize(new Dimension(Integer.MAX_VALUE, 23));
        speciesBPanel.add(speciesBField);
        loadButtonB.setFont(new Font("Arial", Font.BOLD, 12));
        loadButtonB.setText("Load");
        loadButtonB.setMaximumSize(new Dimension(60, 23));
        loadButtonB.addActionListener(new LoadSpeciesBListener(this));
        speciesBPanel.add(loadButtonB);
        mainPanel.add(speciesBPanel);
        getContentPane().add(mainPanel, BorderLayout.PAGE_START);
        pack();
    }

    /**
     * Reads the whole file into a set, one element per line with no trimming, so duplicate lines
     * collapse and lookups need the exact line text. On an I/O error the stack trace is printed
     * and the error passed on.
     */
    static HashSet readLines(String path) throws IOException {
        HashSet map = new HashSet();
        try {
            BufferedReader br = new BufferedReader(new FileReader(path));
            for (; br.ready(); map.add(br.readLine())) {
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return map;
    }

    // 13-column rows are kinase-substrate relationships, 5-column rows are protein interactions
    static OrganismInfo loadProject(String path) {
        ArrayList kinaseSubstrateRows = new ArrayList();
        ArrayList interactionRows = new ArrayList();
        String species = "";
        try {
            BufferedReader br = new BufferedReader(new FileReader(path));
            do {
                if (!br.ready()) {
                    break;
                }
                String line;
                // Lines are trimmed before splitting on tabs, so surrounding spaces do not change
                // the field count.
                String fields[] = (line = br.readLine().trim()).split("\t");
                // Comment and blank lines are skipped; @orthology lines have two fields and fall
                // through the length checks without being stored.
                if (line.startsWith("#") || line.equals("")) {
                    continue;
                }
                if (line.startsWith("@version")) {
                    // A version other than PNC 1.0 shows an error and stops reading; the rows
                    // gathered so far are still returned in the OrganismInfo.
                    if (!fields[1].equals("PNC 1.0")) {
                        JOptionPane.showMessageDialog(null, "This file is not a PNC project!", "Format error", JOptionPane.ERROR_MESSAGE);
                        break;
                    }
                } else if (line.startsWith("@species")) {
                    species = fields[1];
                    // The species is accepted if it appears anywhere in the tab-joined list of
                    // five supported names; otherwise reading stops the same way.
                    if (!"H. sapiens\tM. musculus\tD. melanogaster\tC. elegans\tS. cerevisiae".contains(species)) {
                        JOptionPane.showMessageDialog(null, "Not supported for the species of " + species, "Species error", JOptionPane.ERROR_MESSAGE);
                        break;
                    }
                } else if (fields.length == 13) {
                    kinaseSubstrateRows.add(line);
                } else if (fields.length == 5) {
                    interactionRows.add(line);
                }
            } while (true);
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        OrganismInfo info = new OrganismInfo(species, kinaseSubstrateRows, interactionRows);
        return info;
    }

    public static void main(String args[]) {
        // Builds and shows the dialog on the AWT event thread through OrthologyDialogLauncher.
        EventQueue.invokeLater(new OrthologyDialogLauncher());
    }

    /**
     * Takes tokens 2, 3 and 6 of Date.toString(), whose form is weekday, month, day, time, zone,
     * year, and joins them as month, period, day, comma, year for the output header.
     */
    String timestamp() {
        Date d = new Date();
        String datestr = d.toString();
        StringTokenizer st = new StringTokenizer(datestr, " ");
        st.nextToken();
        String month = st.nextToken();
        String day = st.nextToken();
        st.nextToken();
        st.nextToken();
        String year = st.nextToken();
        return month + ". " + day + ", " + year;
    }

    void clear(ActionEvent e) {
        // Resetting both paths makes submit warn until both species are loaded again.
        speciesBPath = "";
        speciesAPath = "";
        speciesAField.setText(speciesAPath);
        speciesBField.setText(speciesBPath);
    }

    void submit(ActionEvent e) {
        // An empty path gives a warning; otherwise the build runs on its own thread, so the event
        // thread is not blocked.
        if (speciesAPath.equals("") || speciesBPath.equals("")) {
            JOptionPane.showMessageDialog(this, "Please choose two PNC projects ", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            (new OrthologyBuildThread(this, speciesAPath, speciesBPath)).start();
        }
    }

    void loadSpeciesA(ActionEvent e) {
        // Only the PNC filter is offered; approving stores and displays the path, while
        // cancelling keeps the previous choice.
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExtensionFileFilter("PNC", "PNC Project (*.PNC)"));
        int choice = fc.showOpenDialog(this);
        if (choice == JFileChooser.APPROVE_OPTION) {
            speciesAPath = fc.getSelectedFile().getPath();
            speciesAField.setText(speciesAPath);
        }
    }

    void loadSpeciesB(ActionEvent e) {
        // Works the same way as loadSpeciesA, but for species B.
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExtensionFileFilter("PNC", "PNC Project (*.PNC)"));
        int choice = fc.showOpenDialog(this);
        if (choice == JFileChooser.APPROVE_OPTION) {
            speciesBPath = fc.getSelectedFile().getPath();
            speciesBField.setText(speciesBPath);
        }
    }

}
