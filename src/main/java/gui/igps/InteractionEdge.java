/*
 * One edge of a kinase network: the names, ids and roles of its two proteins, whether the pair is
 * known from experiments, whether it is a background pair or a predicted kinase-substrate pair,
 * and whether its source has more than one predicted edge.
 */
package gui.igps;

public class InteractionEdge {
    private String sourceName;
    private String sourceId;
    private NodeRole sourceRole;
    private String targetName;
    private String targetId;
    private NodeRole targetRole;
    private boolean experimental;
    private boolean background;
    private boolean predicted;
    private boolean duplicated;

    public InteractionEdge(String sourceName, String sourceId, NodeRole sourceRole, String targetName, String targetId,
            NodeRole targetRole, boolean experimental, boolean background, boolean predicted) {
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        this.sourceRole = sourceRole;
        this.targetName = targetName;
        this.targetId = targetId;
        this.targetRole = targetRole;
        this.experimental = experimental;
        this.background = background;
        this.predicted = predicted;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public NodeRole getSourceRole() {
        return sourceRole;
    }

    public void setSourceRole(NodeRole role) {
        this.sourceRole = role;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetId() {
        return targetId;
    }

    public NodeRole getTargetRole() {
        return targetRole;
    }

    public void setTargetRole(NodeRole role) {
        this.targetRole = role;
    }

    public boolean isExperimental() {
        return experimental;
    }

    public boolean isBackground() {
        return background;
    }

    public boolean isPredicted() {
        return predicted;
    }

    public boolean isDuplicated() {
        return duplicated;
    }

    public void setDuplicated(boolean duplicated) {
        this.duplicated = duplicated;
    }
}
