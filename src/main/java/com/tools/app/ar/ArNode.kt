/*
 * Subclass of the Sceneform Node that adds no members or behavior of its own.
 */
package com.tools.app.ar

import com.google.ar.sceneform.Node

class ArNode : Node() {
}
