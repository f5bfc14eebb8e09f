/*
 * The role of a protein in a kinase network.
 */
package gui.igps;

public enum NodeRole { InputKinase, Kinase, Substrate }
