// Stand-in for Sceneform's com.google.ar.sceneform.NodeParent (Sceneform is served by no registry):
// what holds nodes, the Scene or another Node.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** Detaches child, with its own children, if it is held here. */
    public void removeChild(Node child) {
        if (children.contains(child)) {
            child.setParent(null);
        }
    }
}
