/*
 * Small helpers shared by the windows: showing a window centred or on one half of the screen,
 * loading a substitution matrix resource, changing a file name's extension, and the suite's icon.
 */
package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class ProgressHelper {

    /** a plain blue disc with a white P */
    public static final Image icon = makeIcon();

    private static Image makeIcon() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(39, 125, 255));
        g.fillOval(0, 0, 16, 16);
        g.setColor(Color.white);
        g.drawString("P", 4, 13);
        g.dispose();
        return image;
    }

    /** packs the window, centres it on the screen and shows it */
    public static void showWindow(Window window) {
        window.pack();
        window.setLocationRelativeTo(null);
        window.setVisible(true);
    }

    /** shows the window on the left half of the screen */
    public static void showFirstWindow(Window window) {
        showHalf(window, 0);
    }

    /** shows the window on the right half of the screen */
    public static void showSecondWindow(Window window) {
        showHalf(window, 1);
    }

    private static void showHalf(Window window, int half) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        window.setBounds(half * screen.width / 2, 0, screen.width / 2, screen.height);
        window.setVisible(true);
    }

    /**
     * Reads a matrix resource: lines starting with "#" and blank lines are skipped, and every
     * other line is one row of white-space separated integers.
     */
    public static int[][] loadMatrix(String resource) {
        ArrayList rows = new ArrayList();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(ProgressHelper.class.getResourceAsStream(resource)));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                if (line.equals("") || line.startsWith("#"))
                    continue;
                String[] fields = line.split("\\s+");
                int[] row = new int[fields.length];
                for (int i = 0; i < fields.length; i++)
                    row[i] = Integer.parseInt(fields[i]);
                rows.add(row);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return (int[][]) rows.toArray(new int[rows.size()][]);
    }

    /** replaces the extension of a file name, or adds one: ("a.fas", "igps") gives "a.igps" */
    public static String withExtension(String fileName, String extension) {
        int dot = fileName.lastIndexOf('.');
        return (dot > 0 ? fileName.substring(0, dot) : fileName) + "." + extension;
    }
}
