/*
 * Shows a list of decoded page images for editing, each with an optional crop quad. Three parallel
 * lists share one index per page: bitmap, crop flag and crop points. Callers pass paths through
 * setData, which decodes them asynchronously and refreshes the list. Binding feeds each crop view
 * and stores the points it reports back. exportImages then writes each page as a JPEG, cropped or
 * whole.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageEditBinding
import com.zenvenia.scanner.pangu.ui.view.CropView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.BitmapProcessor
import com.tools.app.common.DocumentFileUtils
import com.tools.app.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.pqpo.smartcropperlib.SmartCropper

class ImageEditAdapter(val context: Context) : RecyclerView.Adapter<BaseViewHolderWithBinding<ImageEditBinding>>() {
    interface DataCallback {}

    /**
     * Source paths; a path whose decode returns null gets no entry in the other lists, so indices
     * here can differ from bitmaps.
     */
    val paths = ArrayList<String>()
    val bitmaps = ArrayList<Bitmap>()
    val cropFlags = ArrayList<Boolean>()
    /**
     * Null means no quad has been reported yet, and export then falls back to the whole image.
     */
    val cropPoints = ArrayList<Array<Point>?>()
    /**
     * Clamps to the last item; with 3 items, setting 5 stores 2. The listener then receives that
     * page's crop flag.
     */
    var currentPosition = 0
        set(value) {
            field = value
            if (field >= itemCount) {
                field = itemCount - 1
            }
            cropStateListener?.onCropStateChanged(cropFlags[field])
        }

    /**
     * Holder bound for the current position at its last bind.
     */
    private var currentHolder : BaseViewHolderWithBinding<ImageEditBinding>? = null
    private var zoomable = false
    private var canvasWidth = 0
    private  var canvasHeight = 0

    interface CropStateListener {
        fun onCropStateChanged(isCrop: Boolean)
    }
    var cropStateListener : CropStateListener? = null

    /**
     * Until both values are non-zero, bound crop views keep their own canvas size.
     */
    fun setCanvasSize(w:Int,h:Int) {
        canvasWidth = w
        canvasHeight = h
    }

    /**
     * Clears all three lists before the async decode, so the item count is 0 until the refresh
     * runs. The context must be a LifecycleOwner, or the cast throws.
     */
    fun loadBitmaps(crop: Boolean) {
        bitmaps.clear()
        cropFlags.clear()
        cropPoints.clear()
        (context as LifecycleOwner).lifecycleScope.launch {
            paths.forEach {
                Logger.log("prepare:" + it)
                val bitmap = DocumentFileUtils.Utils.decodeScaledBitmap(it)

                // Appends to all three lists together, keeping their indices aligned.
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                    cropFlags.add(crop)
                    cropPoints.add(null)
                }

            }

            (context as LifecycleOwner).lifecycleScope.launch (Dispatchers.Main) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Works on the calling thread and returns one saved file path per bitmap, in list order.
     */
    fun exportImages():ArrayList<String> {
        val result = ArrayList<String>()
        bitmaps.forEachIndexed { index, original ->
            val points = cropPoints[index]
            val isCrop = cropFlags[index]
            // Cropping needs both the flag and reported points; either missing exports the
            // uncropped bitmap.
            if (isCrop && points != null) {
                var croppedBitmap = SmartCropper.crop(original, points)
                croppedBitmap = BitmapProcessor().ensureMinSize(croppedBitmap)
                val tmpFile = DocumentFileUtils.Utils.saveBitmapAsJpeg(context, croppedBitmap)
                result.add(tmpFile)
            } else {
                val target = BitmapProcessor().ensureMinSize(original)
                val tmpFile = DocumentFileUtils.Utils.saveBitmapAsJpeg(context, target)
                result.add(tmpFile)
            }
        }
        return result
    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ImageEditBinding>,
        position: Int
    ) {
        // Holders are not recycled, so a delayed crop setup cannot land on a view rebound to
        // another page.
        holder.setIsRecyclable(false)
        val bitmap = bitmaps[position]
        holder.binding.image.setImageBitmap(bitmap)
        holder.binding.image.setZoomable(zoomable)
        if (zoomable) {
            holder.binding.image.setScaleType(ImageView.ScaleType.FIT_CENTER)
        }
        holder.binding.crop.setCropState(cropFlags[position])

        holder.binding.crop.setBitmap(bitmap)
        holder.binding.crop.setBitmapSize(bitmap.width, bitmap.height)
        // The crop view is configured after a 200 ms delay, so the image view's display matrix can
        // be read after layout.
        if (cropFlags[position]) {
            (context as LifecycleOwner).lifecycleScope.launch {
                delay(200)
                // Skips when either dimension is still zero, meaning setCanvasSize has not been
                // called.
                if (canvasWidth * canvasHeight != 0) {
                    holder.binding.crop.setCanvasSize(canvasWidth, canvasHeight)
                }

                holder.binding.crop.setCropPoints(cropPoints[position])

                val matrix = Matrix()
                // Copies the image's current display transform so the crop overlay maps bitmap
                // points to screen coordinates.
                holder.binding.image.getDisplayMatrix(matrix)
                holder.binding.crop.setBitmapMatrix(matrix)

                Logger.log("${currentPosition + 1} img matrix=>$matrix")
                holder.binding.crop.setCropCallback(object: CropView.CropCallback {
                    override fun onCropChanged(cropRegion: Rect, points: Array<Point>) {
                        // Writes the edited quad back by bound position; exportImages reads it
                        // from there.
                        cropPoints[position] = points
                    }
                })
            }

        } else {
            // Turning crop off also drops the stored quad, so re-enabling starts with no points.
            cropPoints[position] = null
            holder.binding.crop.setCropCallback(null)
        }

        if (position == currentPosition) {
            currentHolder = holder
        }
    }

    fun rotateLeft() {
        val bitmap = bitmaps[currentPosition]

        val rotatedBitmap =  DocumentFileUtils.Utils.rotateBitmap(bitmap, -90)
        if (rotatedBitmap == null) return
        bitmaps[currentPosition] = rotatedBitmap
        // Old points refer to the unrotated dimensions, so they are discarded.
        cropPoints[currentPosition] = null

        notifyDataSetChanged()
    }
    fun rotateRight() {
        val bitmap = bitmaps[currentPosition]

        val rotatedBitmap =  DocumentFileUtils.Utils.rotateBitmap(bitmap, 90)
        if (rotatedBitmap == null) return
        bitmaps[currentPosition] = rotatedBitmap
        cropPoints[currentPosition] = null

        notifyDataSetChanged()
    }

    /**
     * Zoom is stored before loading, so the binds after decoding use it.
     */
    fun setData(value: ArrayList<String>,crop: Boolean = true, zoom: Boolean = false, callback: DataCallback?=null) {
        zoomable = zoom
        paths.clear()
        paths.addAll(value)
        loadBitmaps(crop)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ImageEditBinding> {
        return BaseViewHolderWithBinding(ImageEditBinding.inflate(LayoutInflater.from(
            parent.context),parent,false))
    }

    /**
     * The listener receives the new state after the rebind is requested.
     */
    fun toggleCurrentCrop() {
        val currentState = cropFlags[currentPosition]
        cropFlags[currentPosition] = !currentState
        notifyDataSetChanged()
        cropStateListener?.onCropStateChanged(!currentState)
    }
}
