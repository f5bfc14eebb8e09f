/*
 * Declares three result scopes: All, Input and Pathway.
 */
package gui.pnc;

enum ResultScope { All, Input, Pathway }
