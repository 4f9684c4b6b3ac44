/*
 * Node subclass with no members of its own; DotNodeCallback accepts it as the target for a loaded
 * renderable.
 */
package com.tools.app.ar

import com.google.ar.sceneform.Node

class DotNode : Node()
