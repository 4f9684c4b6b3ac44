/*
 * Measures straight-line distances in an AR scene: the user points an aiming node at surfaces and
 * taps add to drop points, and each pair of taps becomes a leg drawn as a line with a distance
 * label. confirmAim drives the tap flow, and pendingStartNode marks a leg whose first point is
 * set. onUpdate runs every frame to stretch a reused dashed preview from that point to the aim
 * point and show the live distance. Points live in anchorList with a use count so legs can share a
 * point, while three parallel lists hold each finished leg's start node, end node and line for
 * onUndo to remove. Clear, screenshot and an animated help tip complete the screen.
 */
package com.zenvenia.scanner.pangu.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.anchor.AnchorInfo
import app.dialog.MessageDialog
import app.dialog2.CopyTextDialog
import app.ui.binding2.ActivityArBinding
import com.google.ar.core.Anchor
import com.google.ar.core.Plane
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.DpToMetersViewSizer
import com.google.ar.sceneform.rendering.ViewRenderable
import com.tools.app.mainHandler
import com.tools.app.R
import com.tools.app.ar.AimingNode
import com.tools.app.ar.DashView
import com.tools.app.ar.FaceCameraNode
import com.tools.app.ar.FacingLabelNode
import com.tools.app.ar.MeterPixelConverter
import com.tools.app.ar.MoveToCameraNode
import com.tools.app.base.AppPrefs
import com.tools.app.base.BaseActivity
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.AnchorSnappedEvent
import com.tools.app.common.PermissionManager
import com.tools.app.common.clipToRoundedCorners
import com.tools.app.common.dpToPx
import com.tools.app.common.formatDistance
import com.tools.app.common.getScreenHeight
import com.tools.app.common.getScreenWidth
import com.tools.app.common.gone
import com.tools.app.common.isGuideEnabled
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.common.recordTrialUse
import com.tools.app.common.saveBitmap
import com.tools.app.common.visible
import com.tools.app.flowbus.observe
import com.tools.app.ui.ScannerArFragment
import com.tools.app.ui.VipHelper
import com.tools.app.utils.Logger

/**
 * onCreate registers this activity as the scene's update listener, so onUpdate is called for every
 * frame the scene updates.
 */
class ARUI: BaseActivity(), Scene.OnUpdateListener {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ARUI::class.java))
        }
        /**
         * Thickness in pixels of a finished line. The preview dash scales it by distance, and the
         * dash width never falls below 80% of it.
         */
        val lineHeight: Int = dpToPx(1)

        /**
         * Pattern for Vibrator.vibrate: wait 10 ms, then vibrate 10 ms. It plays once because
         * vibrate passes -1 as the repeat index.
         */
        private val vibratePattern: LongArray = longArrayOf(10, 10)
    }

    private val binding by lazy {
        ActivityArBinding.inflate(layoutInflater)
    }
    lateinit var vibrator: Vibrator
    private lateinit var fragment: ScannerArFragment
    /**
     * One entry per placed point. An entry's count rises when a tap lands on its existing anchor
     * and falls in releaseAnchor, and the point leaves the scene when the count reaches zero.
     */
    private val anchorList = ArrayList<AnchorInfo>()
    /**
     * lineNodeList, startNodeList and endNodeList are parallel: index i in all three describes the
     * same finished leg, which onUndo relies on when it removes the last index.
     */
    private val lineNodeList = ArrayList<Node>()
    private val startNodeList = ArrayList<AnchorNode>()
    private val endNodeList = ArrayList<AnchorNode>()

    /**
     * The single dashed preview node. It is assigned once its renderable is built and is then
     * reused for every leg; previewAnchor is the point it currently hangs from.
     */
    var previewLine: Node? = null
    var previewAnchor: AnchorNode? = null
    /**
     * Set between the first and second tap of a leg; null means the next confirmed point starts a
     * new leg.
     */
    private var pendingStartNode: AnchorNode? = null
    lateinit var previewDashView: DashView
    private lateinit var aimingNode: AimingNode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        fragment = supportFragmentManager.findFragmentById(R.id.ux_fragment) as ScannerArFragment

        // The aiming node must exist before the update listener is added, since onUpdate reads it
        // on every frame.
        createAimingNode()
        fragment.arSceneView.scene.addOnUpdateListener(this)

        binding.addButton.setOnClickListener {
            animateHidePart()
            // When the trial tag is allowed, the point is placed directly; otherwise confirmAim is
            // handed to VipHelper.checkVip as the callback.
            if (isTrialTagAllowed("MEASURE")) {
                confirmAim()
            } else {
                VipHelper.checkVip(this, "MEASURE") {
                    confirmAim()
                }
            }
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.undo.setOnClickListener {
            onUndo()
        }
        binding.clear.setOnClickListener {
            // Hides the help animation first; the confirm dialog appears only when at least one
            // point exists.
            animateHidePart()
            if (anchorList.size > 0) {
                val dialog = MessageDialog(this)
                dialog.setDialogTitle(getString(R.string.tip_title))
                dialog.setContent(getString(R.string.ar_delete_alert))
                dialog.setRightButton(getString(R.string.common_confirm)) {
                        clearAll()
                    }
                dialog.setLeftButton(getString(R.string.common_cancel))
                dialog.show()
            }
        }
        binding.screenshot.setOnClickListener {
            // The capture runs only from the callback of the write-storage permission check.
            PermissionManager.ensureWriteStoragePermission(this) {
                takeScreenshot()
            }
        }

        // The help button and the first-launch tip are shown only when isGuideEnabled() is true.
        if (!isGuideEnabled()){
            binding.help.gone()
        }
        binding.help.setOnClickListener {
            if (binding.lottiePart.visibility == View.VISIBLE) {
                animateHidePart()
            } else {
                showLottieTip()
            }
        }
        binding.closeLottie.setOnClickListener {
            animateHidePart()
        }
        updateButtons()

        // Created once and reused as the view of the preview dash renderable. Its 0x0 size keeps
        // it invisible until onUpdate sizes it.
        previewDashView = DashView(this)
        previewDashView.layoutParams = ViewGroup.LayoutParams(0, 0)

        // Shows the help tip only once: the flag is set to 1 before the tip appears, so later
        // launches skip it while the flag stays non-zero.
        if (AppPrefs.getInt("ar_guide") == 0) {
            AppPrefs.putInt("ar_guide", 1)
            if (isGuideEnabled()){
                showLottieTip()
            }
        }
        // Snap events cause a vibration only on devices that report a vibrator; on other devices
        // the event is not observed at all.
        if (vibrator.hasVibrator()) {
            observe(AnchorSnappedEvent) {
                vibrate()
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private fun createAimingNode() {
        // The aiming node sits directly under the scene, not under an anchor. onUpdate treats
        // unitScale on this node as having a target.
        aimingNode = AimingNode(this)
        aimingNode.setParent(fragment.arSceneView.scene)
    }

    /**
     * Confirms the aimed anchor as the next measure point, reusing its entry
     * when the anchor is already in the list.
     */
    private fun confirmAim() {
        val anchor = aimingNode.anchor ?: return
        val index = findAnchorIndex(anchor)
        Logger.log("choose index $index")
        // A tap on a known anchor raises its count, so the point is shared between legs. A new
        // anchor is appended, given a dot, and the updated list is passed to the aiming node.
        val anchorInfo = if (index >= 0) {
            anchorList[index].also { it.count++ }
        } else {
            // Example: after leg A-B, tapping a new point C with no open leg clears A, B and their
            // line before C is added. Tapping B again keeps them and starts a chained leg from B.
            if (pendingStartNode == null) {
                clearAll()
            }
            AnchorInfo("", anchor, 0.0).also {
                anchorList.add(it)
                it.anchorNode.setParent(fragment.arSceneView.scene)
                addDotAt(it.anchorNode)
                aimingNode.setAnchorHolders(anchorList)
            }
        }

        if (pendingStartNode == null) {
            // First tap of a leg: the dashed line starts here and springs to the aim point.
            pendingStartNode = anchorInfo.anchorNode
            showPreviewLine(anchorInfo.anchorNode)
            aimingNode.setWideSnap(false)
        } else {
            // Second tap ends the leg; convert the dashed preview into a real measure.
            removePreviewLine()
            // pendingStartNode is known to be non-null here from the check above. A trial use is
            // recorded once per finished leg, not once per tap.
            addLine(pendingStartNode!!, anchorInfo.anchorNode)
            pendingStartNode = null
            aimingNode.setWideSnap(true)
            if (isTrialTagAllowed("MEASURE")) {
                recordTrialUse("MEASURE")
            }
        }
        updateButtons()
    }

    private fun clearAll() {
        // Lines are children of their start node, so removing the start nodes takes the lines out
        // of the scene, and lineNodeList only needs clearing.
        for (node in startNodeList) {
            fragment.arSceneView.scene.removeChild(node)
        }
        for (node in endNodeList) {
            fragment.arSceneView.scene.removeChild(node)
        }
        for (anchorInfo in anchorList) {
            fragment.arSceneView.scene.removeChild(anchorInfo.anchorNode)
        }
        startNodeList.clear()
        endNodeList.clear()
        lineNodeList.clear()
        anchorList.clear()
        // Resetting pendingStartNode and turning wide snap off returns the screen to its state
        // before any point was placed.
        pendingStartNode = null
        aimingNode.setAnchorHolders(anchorList)
        aimingNode.setWideSnap(false)
        updateButtons()
    }

    /**
     * Detaches the dash from its anchor but keeps the node for reuse: the view shrinks to 0x0 and
     * the node takes hiddenScale, so showPreviewLine can re-parent it. Nothing happens before the
     * first preview renderable is built.
     */
    private fun removePreviewLine() {
        previewLine?.let {
            if (previewAnchor != null) {
                previewAnchor?.removeChild(it)
                it.setParent(null)
                previewAnchor = null
            }
            val viewRenderable = it.renderable as ViewRenderable
            val view = viewRenderable.view
            view.layoutParams.width = 0
            view.layoutParams.height = 0
            // Reassigning the same params object makes the view request a new layout with the
            // changed size.
            view.layoutParams = view.layoutParams
            it.localScale = AimingNode.hiddenScale
        }
    }

    private fun animateHidePart() {
        // Returns at once when the tip is hidden, so any button handler can call this.
        if (binding.lottiePart.visibility != View.VISIBLE) {
            return
        }
        val scaleXAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.SCALE_X, 1f, 0f)
        val scaleYAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.SCALE_Y, 1f, 0f)
        val translateXAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.TRANSLATION_X, 0f, getScreenWidth(this) / 2f - dpToPx(30))
        val translateYAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.TRANSLATION_Y, 0f, -(getScreenHeight(this) / 3 - dpToPx(50)).toFloat())
        val alphaAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.ALPHA, 1f, 0f)

        val set = AnimatorSet()
        set.playTogether(scaleXAnimator, scaleYAnimator, translateXAnimator, translateYAnimator, alphaAnimator)
        set.setDuration(500)
        // The close button is hidden at the start, so it can't be tapped mid-animation; the tip
        // container is hidden only at the end.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.closeLottie.gone()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottiePart.gone()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }

    /**
     * Returns the position of the first entry whose anchor equals the given one, or -1 when none
     * does.
     */
    private fun findAnchorIndex(anchor: Anchor): Int {
        for (anchorInfo in anchorList) {
            if (anchorInfo.anchor == anchor) {
                val index = anchorList.indexOf(anchorInfo)
                Logger.log("pick anchor $index")
                return index
            }
        }
        return -1
    }

    /**
     * Only the first entry holding this node is decremented, and an unknown node changes nothing.
     * At zero, the entry and its node, with its dot and any line children, leave the scene, and
     * the aiming node gets the shorter list.
     */
    private fun releaseAnchor(node: AnchorNode) {
        var releasedInfo: AnchorInfo? = null
        for (anchorInfo in anchorList) {
            if (anchorInfo.anchorNode == node) {
                anchorInfo.count--
                releasedInfo = anchorInfo
                break
            }
        }
        if (releasedInfo != null && releasedInfo.count == 0) {
            anchorList.remove(releasedInfo)
            fragment.arSceneView.scene.removeChild(releasedInfo.anchorNode)
            aimingNode.setAnchorHolders(anchorList)
        }
    }

    /**
     * Shows the captured bitmap and shrinks it to a quarter of its size over 500 ms while it
     * slides left and down. Tapping it sends an ACTION_EDIT intent for the saved uri.
     */
    private fun showScreenshotPreview(uri: Uri, bitmap: Bitmap) {
        binding.screenshotPreview.setImageBitmap(bitmap)
        val scaleXAnimator =
            ObjectAnimator.ofFloat(binding.screenshotPreview, View.SCALE_X, 1f, 0.25f)
        val scaleYAnimator =
            ObjectAnimator.ofFloat(binding.screenshotPreview, View.SCALE_Y, 1f, 0.25f)
        val translateXAnimator =
            ObjectAnimator.ofFloat(binding.screenshotPreview, View.TRANSLATION_X, 0f, -0.3f * getScreenWidth(this))
        val translateYAnimator =
            ObjectAnimator.ofFloat(binding.screenshotPreview, View.TRANSLATION_Y, -0.3f * getScreenWidth(this), 0.25f * getScreenHeight(this))

        val set = AnimatorSet()
        set.playTogether(scaleXAnimator, scaleYAnimator, translateXAnimator, translateYAnimator)
        set.setDuration(500)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.screenshotPreview.visible()
                binding.screenshotPreview.setOnClickListener {
                    val intent = Intent(Intent.ACTION_EDIT)
                    intent.setDataAndType(uri, "image/*")
                    startActivity(intent)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // The exit animation is chained here, so the thumbnail stays in place for about
                // two seconds before it slides away.
                hideScreenshotPreview()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }

    private fun hideScreenshotPreview() {
        // Starts from the X offset where showScreenshotPreview ended (-0.3 of screen width) and,
        // after a 2000 ms delay, slides to -0.8 before the view is hidden.
        val slideOutAnimator =
            ObjectAnimator.ofFloat(binding.screenshotPreview, View.TRANSLATION_X, -0.3f * getScreenWidth(this), -0.8f * getScreenWidth(this))
        slideOutAnimator.startDelay = 2000
        slideOutAnimator.duration = 500
        slideOutAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.screenshotPreview.gone()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        slideOutAnimator.start()
    }

    private fun vibrate() {
        vibrator.vibrate(vibratePattern, -1)
    }

    private fun takeScreenshot() {
        val sceneView = fragment.arSceneView
        // PixelCopy reads what the scene view's surface holds, so the AR content and its in-scene
        // labels are captured but the overlay buttons are not. The result is delivered on
        // mainHandler.
        val bitmap = Bitmap.createBitmap(sceneView.width, sceneView.height, Bitmap.Config.RGB_565)
        PixelCopy.request(sceneView, bitmap, {
            if (it == PixelCopy.SUCCESS) {
                // If saving returns no uri, the preview is skipped and nothing is shown.
                val uri = bitmap.saveBitmap(this, "AIScanner-ScreenShot-${System.currentTimeMillis()}.jpg", quality = 100)?: return@request
                showScreenshotPreview(uri, bitmap)
            }
        }, mainHandler)
    }

    /**
     * Loads the Lottie asset and loops it forever (repeatCount -1), then grows it from the help
     * corner into place. Playback and the close button start only when the entry animation ends.
     */
    private fun showLottieTip() {
        binding.lottie.setImageAssetsFolder("ar/images")
        binding.lottie.setAnimation("ar/data.json")
        binding.lottie.repeatCount = -1
        binding.lottie.clipToRoundedCorners(20f)

        val alphaAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.ALPHA, 0f, 1f)
        val scaleXAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.SCALE_X, 0f, 1f)
        val scaleYAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.SCALE_Y, 0f, 1f)
        val translateXAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.TRANSLATION_X, getScreenWidth(this) / 2f - dpToPx(30), 0f)
        val translateYAnimator =
            ObjectAnimator.ofFloat(binding.lottie, View.TRANSLATION_Y, -(getScreenHeight(this) / 3 - dpToPx(50)).toFloat(), 0f)

        val set = AnimatorSet()
        set.playTogether(scaleXAnimator, scaleYAnimator, translateXAnimator, translateYAnimator, alphaAnimator)
        set.setDuration(500)
        set.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.lottiePart.visible()
                binding.closeLottie.gone()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottie.playAnimation()
                binding.closeLottie.visible()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also stops any vibration still in progress.
        fragment.onDestroy()
        vibrator.cancel()
    }

    /**
     * Opened from each finished leg's distance label with that leg's text.
     */
    private fun showCopyDialog(text: String) {
        val dialog = CopyTextDialog(this)
        dialog.setText(text)
        dialog.show()
    }

    override fun onUpdate(frameTime: FrameTime?) {
        val arFrame = fragment.arSceneView.arFrame
        // With no frame, or while the camera isn't tracking, both distance readouts are hidden.
        // Plane discovery is shown only in the PAUSED state and hidden for STOPPED or when there
        // is no frame.
        if (arFrame == null || arFrame.camera.trackingState != TrackingState.TRACKING) {
            binding.arDistanceTip.gone()
            val trackingState = arFrame?.camera?.trackingState
            if (trackingState == TrackingState.PAUSED) {
                fragment.planeDiscoveryController.show()
            } else {
                fragment.planeDiscoveryController.hide()
            }
            updateDistanceText("")
            return
        }

        // Any scale other than unitScale hides the preview and falls back to the plane distance
        // check.
        val aimScale = aimingNode.localScale
        // Stretch the dashed preview line from its start point to the aim point.
        if (aimScale == AimingNode.unitScale) {
            fragment.planeDiscoveryController.hide()
            // Skips the stretch while the dash is detached, since removePreviewLine sets its
            // parent to null.
            previewLine?.let { line ->
                val startNode = line.parent ?: return@let
                val start = startNode.worldPosition
                val end = aimingNode.worldPosition
                // The dash sits at the midpoint: a start of (0,0,0) and an aim of (0,0,-2) put it
                // at (0,0,-1) with a length of 2 m.
                line.worldPosition = Vector3.add(start, end).scaled(0.5f)
                val differenceVector = Vector3.subtract(start, end)
                // The dash gets thicker the farther it is from the camera.
                val cameraPosition = line.scene?.camera?.worldPosition
                // Example: 1 m from the camera gives 0.8*(1.6+0.4)=1.6, so the dash is 1.6
                // lineHeights thick. With no camera, the factor is 0.8.
                val stretch =
                    if (cameraPosition != null) 0.8f * (Vector3.subtract(cameraPosition, line.worldPosition).length() * 1.6f + 0.4f)
                    else 0.8f
                val view = (line.renderable as ViewRenderable).view
                // Width is the length in pixels minus one lineHeight, but never under 80% of
                // lineHeight, so a near-zero leg still shows a short stub.
                view.layoutParams.width =
                    (MeterPixelConverter.metersToPixels(differenceVector.length()) - lineHeight)
                        .coerceAtLeast((lineHeight * 0.8).toInt())
                view.layoutParams.height = (lineHeight * stretch).toInt()
                view.layoutParams = view.layoutParams
                // Only a child TextView with id preview_length gets the live text, and the same
                // string feeds the on-screen distance value.
                for (child in line.children) {
                    val childRenderable = child.renderable
                    if (childRenderable is ViewRenderable) {
                        val view = childRenderable.view
                        if (view is TextView && view.id == R.id.preview_length) {
                            val distance = formatDistance(differenceVector.length())
                            view.setText(distance)
                            updateDistanceText(distance)
                        }
                    }
                }
                // Restores full scale, since the else branch below and removePreviewLine set
                // hiddenScale.
                line.localScale = AimingNode.unitScale
            }
            binding.arDistanceTip.gone()
        } else {
            updateDistanceText("")
            previewLine?.localScale = AimingNode.hiddenScale
            updatePlaneHint()
        }
    }

    /** Shows the distance tip when a plane at the screen center is hit closer than half a meter. */
    private fun updatePlaneHint() {
        val arFrame = fragment.arSceneView.arFrame
        val root = findViewById<View>(R.id.ux_fragment)
        val screenCenter = Point(root.width / 2, root.height / 2)
        if (arFrame != null) {
            // Takes the first Plane hit on a ray through the screen center. A hit under 0.5 m
            // shows the tip and hides plane discovery; anything else does the reverse.
            val hit = arFrame.hitTest(screenCenter.x.toFloat(), screenCenter.y.toFloat())
                .firstOrNull { it.trackable is Plane }
            if (hit != null && hit.distance < 0.5f) {
                binding.arDistanceTip.visible()
                fragment.planeDiscoveryController.hide()
                return
            }
        }
        binding.arDistanceTip.gone()
        fragment.planeDiscoveryController.show()
    }

    private fun updateDistanceText(text: String) {
        // Callers pass empty text to hide the value view.
        if (text.isEmpty()) {
            binding.distanceValue.gone()
        } else {
            binding.distanceValue.visible()
            binding.distanceValue.text = text
        }
    }

    private fun onUndo() {
        val startNode = pendingStartNode
        // With no leg open, the last finished leg is reopened. Example: with legs A-B and B-C,
        // undo drops line B-C and releases C, leaving B pending with a preview that follows the
        // aim.
        if (startNode == null) {
            val index = lineNodeList.size - 1
            if (index >= 0) {
                val lastStartNode = startNodeList[index]
                val lastEndNode = endNodeList[index]
                val lastLine = lineNodeList[index]
                startNodeList.removeAt(index)
                endNodeList.removeAt(index)
                lineNodeList.removeAt(index)
                // Roll back to confirming just the start point of the removed leg.
                releaseAnchor(lastEndNode)
                // The line is detached from its start node so that the node can stay for the
                // reopened leg.
                lastStartNode.removeChild(lastLine)
                pendingStartNode = lastStartNode
                showPreviewLine(lastStartNode)
                aimingNode.setWideSnap(false)
            }
        } else {
            // Cancel the in-progress leg: drop its start anchor too.
            removePreviewLine()
            releaseAnchor(startNode)
            pendingStartNode = null
            aimingNode.setWideSnap(true)
            updateDistanceText("")
        }
        updateButtons()
    }

    private fun updateButtons() {
        // Undo and screenshot are enabled exactly while any point exists; the add hint shows only
        // when there are none.
        binding.undo.isEnabled = anchorList.size > 0
        binding.screenshot.isEnabled = anchorList.size > 0
        if (anchorList.size > 0) {
            binding.arAddTip.gone()
        } else {
            binding.arAddTip.visible()
        }
    }

    private fun addDotAt(position: AnchorNode) {
        // The dot is a camera-facing child of the point's anchor node, added when its renderable
        // finishes building, so it leaves the scene with that node.
        val dotRenderable = ViewRenderable.builder()
            .setView(this, R.layout.ar_view_measure_dot)
            .build()
        dotRenderable
            .thenAccept { renderable ->
                renderable.verticalAlignment =
                    ViewRenderable.VerticalAlignment.CENTER
                renderable.isShadowCaster = false
                val dotNode = FaceCameraNode()
                dotNode.setParent(position)
                dotNode.setRenderable(renderable)
            }
    }

    private fun addLine(startNode: AnchorNode, endNode: AnchorNode) {
        // Records the leg in the parallel lists, then builds the line: a solid accent-colored
        // ImageView, lineHeight tall and as wide as the leg's length in pixels, hung at the
        // midpoint under the start node.
        startNodeList.add(startNode)
        endNodeList.add(endNode)

        val startPosition = startNode.worldPosition
        val endPosition = endNode.worldPosition
        val differenceVector = Vector3.subtract(startPosition, endPosition)
        val lineImageView = ImageView(this)
        lineImageView.setBackgroundColor(OcrHomeConfig.accentColor)
        lineImageView.layoutParams =
            ViewGroup.LayoutParams(MeterPixelConverter.metersToPixels(differenceVector.length()) , lineHeight)
        val lineRenderable = ViewRenderable.builder().setView(this, lineImageView).build()
        // The node joins lineNodeList at once, in step with startNodeList and endNodeList, so an
        // undo before the renderable is built removes this leg.
        val lineNode: Node = FacingLabelNode()
        lineNode.setParent(startNode)
        lineNode.worldPosition = Vector3.add(startPosition, endPosition).scaled(0.5f)
        lineNodeList.add(lineNode)
        lineRenderable.thenAccept { lineViewRenderable ->
            lineViewRenderable.sizer = DpToMetersViewSizer(MeterPixelConverter.pixelsPerMeter)
            lineViewRenderable.verticalAlignment = ViewRenderable.VerticalAlignment.CENTER
            lineNode.setRenderable(lineViewRenderable)

            val distanceRenderable = ViewRenderable.builder()
                .setView(this, R.layout.ar_view_measure_value)
                .build()
            distanceRenderable.thenAccept { valueViewRenderable ->
                val distanceString = formatDistance(differenceVector.length())
                valueViewRenderable.verticalAlignment = ViewRenderable.VerticalAlignment.CENTER
                (valueViewRenderable.view as TextView).text = distanceString
                valueViewRenderable.view.setOnClickListener {
                    showCopyDialog(distanceString)
                }
                valueViewRenderable.isShadowCaster = false
                val distanceNode: Node = MoveToCameraNode()
                distanceNode.setParent(lineNode)
                distanceNode.setRenderable(valueViewRenderable)
            }
        }
    }

    private fun showPreviewLine(parentNode: AnchorNode) {
        // Hides any current dash first. The first call builds the dash asynchronously and stores
        // it in previewLine when it is ready; later calls only move the existing node under the
        // new parent.
        removePreviewLine()
        if (previewLine == null) {
            val lineRenderable = ViewRenderable.builder().setView(this, previewDashView).build()
            lineRenderable.thenAccept { lineViewRenderable ->
                lineViewRenderable.sizer = DpToMetersViewSizer(MeterPixelConverter.pixelsPerMeter)
                lineViewRenderable.verticalAlignment = ViewRenderable.VerticalAlignment.CENTER
                val lineNode: Node = FacingLabelNode()
                previewAnchor = parentNode
                // The dash starts at hiddenScale; onUpdate shows it once the aiming node has a
                // target.
                lineNode.localScale = AimingNode.hiddenScale
                lineNode.setParent(previewAnchor)
                lineNode.setRenderable(lineViewRenderable)

                val distanceRenderable = ViewRenderable.builder()
                    .setView(this, R.layout.ar_view_pre_measure_value)
                    .build()
                // The value label is a child of the dash, so it moves and hides with it. onUpdate
                // writes the live distance into a child TextView with id preview_length.
                distanceRenderable.thenAccept { valueViewRenderable ->
                    valueViewRenderable.verticalAlignment = ViewRenderable.VerticalAlignment.CENTER
                    valueViewRenderable.isShadowCaster = false
                    val distanceNode: Node = MoveToCameraNode()
                    distanceNode.setParent(lineNode)
                    distanceNode.setRenderable(valueViewRenderable)
                }
                previewLine = lineNode
            }
        } else {
            // Re-home the existing dash node to the new leg's first point.
            previewAnchor = parentNode
            previewLine!!.localScale = AimingNode.hiddenScale
            previewLine!!.setParent(previewAnchor)
        }
    }
}
