/*
 * Keeps an aiming reticle on the detected plane under the screen center and lets callers turn that
 * aim into an ARCore anchor. Each frame onUpdate hit-tests the center and hides the node with a
 * zero scale on a miss. On a hit it moves the node to the hit pose, after snapToNearbyAnchor may
 * pull it onto one of the anchors given to setAnchorHolders. The snap result is kept in
 * currentTarget, which the anchor getter reads together with the current scale, so anchor reflects
 * the most recent frame. A circle child and a dot child load asynchronously in init, and once
 * loaded they are moved slightly toward the camera each frame.
 */
package com.tools.app.ar

import android.content.Context
import app.anchor.AnchorInfo
import com.google.ar.core.Anchor
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ViewRenderable
import com.tools.app.R
import com.tools.app.common.AnchorSnappedEvent
import com.tools.app.flowbus.post

/**
 * A Node that places itself every frame where a hit test from the screen center meets a detected
 * plane, snapping to a nearby anchor when one lies within the snap radius.
 */
class AimingNode(context: Context) : Node() {

    /**
     * Anchors eligible for snapping, replaced as a whole by setAnchorHolders and read on every
     * frame.
     */
    private val anchorHolders = ArrayList<AnchorInfo>()
    /**
     * Anchor snapped on the previous frame, compared with the new best so AnchorSnappedEvent is
     * posted only when the snap target changes.
     */
    private var snappedAnchor: AnchorInfo? = null
    /**
     * Anchor the reticle currently sits on, or null; the anchor getter returns it instead of
     * creating a new anchor.
     */
    private var currentTarget: AnchorInfo? = null
    /**
     * When true, the snap radius is doubled.
     */
    private var wideSnap = false
    /**
     * Assigned from the render callbacks in init; circle is always assigned before the dot starts
     * loading, so an initialized dot implies an initialized circle.
     */
    lateinit var circle: Node
    lateinit var dot: FaceCameraNode
    init {
        val future = ViewRenderable.builder()
            .setView(context, R.layout.ar_aiming_circle)
            .build()
        // Both renderables load asynchronously, and the dot starts loading only after the circle
        // is ready. Until both callbacks run, circle and dot stay unassigned, and onUpdate leaves
        // them alone.
        future.thenAccept { circleRenderable ->
            circleRenderable.verticalAlignment = ViewRenderable.VerticalAlignment.CENTER

            DistanceScaleNode().apply {
                setParent(this@AimingNode)
                circleRenderable.collisionShape = null
                circleRenderable.setShadowCaster(false)
                setRenderable(circleRenderable)
                circle = this
            }
            val dotFuture = ViewRenderable.builder()
                .setView(context, R.layout.ar_view_pre_measure_dot)
                .build()
            dotFuture.thenAccept { dotRenderable ->
                FaceCameraNode().apply {
                    setParent(this@AimingNode)
                    dotRenderable.verticalAlignment = ViewRenderable.VerticalAlignment.CENTER
                    dotRenderable.collisionShape = null
                    dotRenderable.setShadowCaster(false)
                    setRenderable(dotRenderable)
                    dot = this
                }
            }
        }

    }

    private fun snapToNearbyAnchor(position: Vector3): Vector3 {
        // Example: with SNAP_RADIUS 0.03, a wide snap accepts anchors closer than 3 cm and a
        // normal one closer than 1.5 cm; the bound is strict.
        var minDist = if (wideSnap) SNAP_RADIUS else SNAP_RADIUS / 2
        var bestAnchor: AnchorInfo? = null
        // -1 marks that no candidate has been found yet.
        var bestDist = -1f
        // A copy of the input, so with no anchor in range the hit position is returned unchanged.
        var anchorPosition = Vector3(position)

        currentTarget = null
        if (anchorHolders.size > 0) {
            for (anchor in anchorHolders) {
                // The anchor's world position is read by wrapping it in an AnchorNode.
                val anchorNode = AnchorNode(anchor.anchor)
                val wp = anchorNode.worldPosition
                val d = Vector3.subtract(position, wp)
                val dist = d.length()
                if (dist < minDist) {
                    if (bestDist < 0 || dist < bestDist) {
                        bestDist = dist
                        bestAnchor = anchor
                        anchorPosition.set(wp)
                    }
                }
            }
            // Posted only when the target changes to a non-null anchor. Because snappedAnchor is
            // reset to null on a miss, leaving an anchor and coming back to it posts again.
            if (bestAnchor != null && bestAnchor != snappedAnchor) {
                post(AnchorSnappedEvent)
            }
        }
        currentTarget = bestAnchor
        snappedAnchor = bestAnchor
        return anchorPosition
    }

    fun setWideSnap(wide: Boolean) {
        wideSnap = wide
    }

    fun setAnchorHolders(holder: List<AnchorInfo>) {
        anchorHolders.clear()
        anchorHolders.addAll(holder)
    }

    /**
     * Returns the first hit at the view's center whose trackable is a Plane and whose pose lies
     * inside that plane's polygon. Returns null when the scene view isn't an ArSceneView, when no
     * frame is available, or when no such hit exists.
     */
    private fun hitTestCenter(): HitResult? {
        val sceneView = scene?.view
        if (sceneView !is ArSceneView) {
            return null
        }

        val frame = sceneView.arFrame ?: return null
        val results = frame.hitTest(sceneView.width.toFloat() * 0.5f,
            sceneView.height.toFloat() * 0.5f)
        for (hit in results) {
            val trackable = hit.trackable
            if (trackable is Plane && trackable.isPoseInPolygon(hit.hitPose)) {
                return hit
            }
        }
        return null
    }

    override fun onUpdate(frameTime: FrameTime) {
        super.onUpdate(frameTime)

        val hitResult = hitTestCenter()
        if (hitResult == null) {
            // Hide when no plane is hit
            localScale = HIDDEN_SCALE
            return
        } else {
            // Show dot
            val pose = hitResult.hitPose
            if(pose!=null) {
                // Placed at the snapped anchor's position when one is in range, otherwise at the
                // hit point.
                val position: Vector3 = snapToNearbyAnchor(Vector3(pose.tx(), pose.ty(), pose.tz()))
                    worldPosition = Vector3(position.x, position.y, position.z)
                    setWorldRotation(
                        Quaternion.multiply(
                            Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()),
                            Quaternion.axisAngle(Vector3.right(), 90f)
                        )
                    )
                // Unit scale marks the reticle as visible, and the anchor getter checks for it.
                localScale = UNIT_SCALE
                val cameraPos = scene?.camera?.worldPosition
                // Skipped until the dot's renderable has loaded.
                if (cameraPos != null && ::dot.isInitialized) {
                    val dotPos = dot.parent?.worldPosition
                    if (dotPos != null) {
                        val dotVector = Vector3.subtract(cameraPos, dotPos)
                        val length = dotVector.length()
                        // The factor moves the point a fixed 5 mm toward the camera: at 1 m it is
                        // 0.005, at 0.5 m it is 0.01. dot.parent is this node, so both children
                        // sit just in front of the reticle's own position.
                        val lerpFactor = 0.005f / length
                        val target = Vector3.lerp(dotPos, cameraPos, lerpFactor)
                        dot.worldPosition = target
                        circle.worldPosition = target

                    }
                }
            }
        }
    }

    /**
     * Null while the reticle is hidden. When snapped, the existing anchor is returned; otherwise a
     * fresh hit test runs and a new anchor is created at its pose, so each such read creates
     * another anchor.
     */
    val anchor: Anchor? get() {
        if (localScale == UNIT_SCALE) {
            if (currentTarget == null) {
                val hit = hitTestCenter()
                if (hit != null) {
                    return hit.createAnchor()
                }
            } else {
                return currentTarget?.anchor
            }
        }
        return null
    }

    /**
     * Read-only access to the scale values used to show and hide the reticle.
     */
    companion object {
        val hiddenScale: Vector3
            get() = HIDDEN_SCALE

        val unitScale: Vector3
            get() = UNIT_SCALE


        private val HIDDEN_SCALE = Vector3.zero()
        private val UNIT_SCALE = Vector3.one()
        private const val SNAP_RADIUS = 0.03f
    }
}
