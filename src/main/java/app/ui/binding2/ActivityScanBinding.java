/*
 * Binds the views of the scan activity layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. Bind
 * looks up each required child by ID, stops at the first one that is absent and reports its
 * resource name, and otherwise passes every found view to the private constructor. The zoom child
 * is wrapped in its own ZoomBinding rather than stored as a plain view. Once built, the binding's
 * fields stay fixed for the life of the instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvenia.scanner.pangu.ui.view.ScanMaskView;
import com.tools.app.R;

/**
 * Instances can only come from bind, since the constructor is private; each public field refers to
 * a view inside the tree whose root getRoot returns.
 */
public final class ActivityScanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cameraBottom;

    @NonNull
    public final ConstraintLayout cameraTop;

    @NonNull
    public final ImageView capture;

    @NonNull
    public final ConstraintLayout captureModeLayout;

    @NonNull
    public final TextView close;

    @NonNull
    public final ImageView flash;

    @NonNull
    public final RadioButton flashAuto;

    @NonNull
    public final ConstraintLayout flashChooser;

    @NonNull
    public final RadioGroup flashGroup;

    @NonNull
    public final RadioButton flashLight;

    @NonNull
    public final RadioButton flashOff;

    @NonNull
    public final RadioButton flashOn;

    @NonNull
    public final ImageView gallery;

    @NonNull
    public final TextView imageProgress;

    @NonNull
    public final ScanMaskView mask;

    @NonNull
    public final RecyclerView modeRecyclerview;

    @NonNull
    public final FrameLayout previewArea;

    @NonNull
    public final ImageView scanCloseLottie;

    @NonNull
    public final LottieAnimationView scanLottie;

    @NonNull
    public final ConstraintLayout scanLottiePart;

    @NonNull
    public final TextView scanTipsDown;

    @NonNull
    public final TextView scanTipsUp;

    /**
     * Holds a nested binding built from the view with ID zoom, not that view itself.
     */
    @NonNull
    public final ZoomBinding zoomLayout;

    /**
     * Stores each argument unchanged; bind is the only caller, and it passes only views it has
     * already checked for null, which is what the NonNull markings rely on.
     */
    private ActivityScanBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout cameraBottom, @NonNull ConstraintLayout cameraTop,
        @NonNull ImageView capture, @NonNull ConstraintLayout captureModeLayout,
        @NonNull TextView close, @NonNull ImageView flash, @NonNull RadioButton flashAuto,
        @NonNull ConstraintLayout flashChooser, @NonNull RadioGroup flashGroup,
        @NonNull RadioButton flashLight, @NonNull RadioButton flashOff,
        @NonNull RadioButton flashOn, @NonNull ImageView gallery, @NonNull TextView imageProgress,
        @NonNull ScanMaskView mask, @NonNull RecyclerView modeRecyclerview,
        @NonNull FrameLayout previewArea, @NonNull ImageView scanCloseLottie,
        @NonNull LottieAnimationView scanLottie, @NonNull ConstraintLayout scanLottiePart,
        @NonNull TextView scanTipsDown, @NonNull TextView scanTipsUp,
        @NonNull ZoomBinding zoomLayout) {
        this.rootView = rootView;
        this.cameraBottom = cameraBottom;
        this.cameraTop = cameraTop;
        this.capture = capture;
        this.captureModeLayout = captureModeLayout;
        this.close = close;
        this.flash = flash;
        this.flashAuto = flashAuto;
        this.flashChooser = flashChooser;
        this.flashGroup = flashGroup;
        this.flashLight = flashLight;
        this.flashOff = flashOff;
        this.flashOn = flashOn;
        this.gallery = gallery;
        this.imageProgress = imageProgress;
        this.mask = mask;
        this.modeRecyclerview = modeRecyclerview;
        this.previewArea = previewArea;
        this.scanCloseLottie = scanCloseLottie;
        this.scanLottie = scanLottie;
        this.scanLottiePart = scanLottiePart;
        this.scanTipsDown = scanTipsDown;
        this.scanTipsUp = scanTipsUp;
        this.zoomLayout = zoomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container; the caller must place getRoot into a hierarchy itself.
     */
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can supply layout parameters, but attaching is
        // always left false here so that, when requested, it happens through the explicit addView
        // below; with attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated root of this layout; required children are looked up in a fixed
     * order, and the first absent one ends the search.
     */
    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup fails and control leaves the labeled
        // block, it still holds the ID of the view that was not found.
        int id;
        // Breaking out of this block skips the return and falls through to the error path after
        // it; a pass where every view is found returns from inside and never reaches that path.
        missingId:
        {
            id = R.id.camera_bottom;
            // A missing ID yields null here rather than an exception; the check below turns that
            // null into a break out of the block.
            ConstraintLayout cameraBottom = ViewBindings.findChildViewById(rootView, id);
            if (cameraBottom == null) {
                break missingId;
            }

            id = R.id.camera_top;
            ConstraintLayout cameraTop = ViewBindings.findChildViewById(rootView, id);
            if (cameraTop == null) {
                break missingId;
            }

            id = R.id.capture;
            ImageView capture = ViewBindings.findChildViewById(rootView, id);
            if (capture == null) {
                break missingId;
            }

            id = R.id.capture_mode_layout;
            ConstraintLayout captureModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (captureModeLayout == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.flash;
            ImageView flash = ViewBindings.findChildViewById(rootView, id);
            if (flash == null) {
                break missingId;
            }

            id = R.id.flash_auto;
            RadioButton flashAuto = ViewBindings.findChildViewById(rootView, id);
            if (flashAuto == null) {
                break missingId;
            }

            id = R.id.flash_chooser;
            ConstraintLayout flashChooser = ViewBindings.findChildViewById(rootView, id);
            if (flashChooser == null) {
                break missingId;
            }

            id = R.id.flash_group;
            RadioGroup flashGroup = ViewBindings.findChildViewById(rootView, id);
            if (flashGroup == null) {
                break missingId;
            }

            id = R.id.flash_light;
            RadioButton flashLight = ViewBindings.findChildViewById(rootView, id);
            if (flashLight == null) {
                break missingId;
            }

            id = R.id.flash_off;
            RadioButton flashOff = ViewBindings.findChildViewById(rootView, id);
            if (flashOff == null) {
                break missingId;
            }

            id = R.id.flash_on;
            RadioButton flashOn = ViewBindings.findChildViewById(rootView, id);
            if (flashOn == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.image_progress;
            TextView imageProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageProgress == null) {
                break missingId;
            }

            // The generic lookup casts to the declared variable type, so a view of some other
            // class under this ID fails at this assignment with a ClassCastException, not with the
            // missing-view error.
            id = R.id.mask;
            ScanMaskView mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.mode_recyclerview;
            RecyclerView modeRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (modeRecyclerview == null) {
                break missingId;
            }

            id = R.id.preview_area;
            FrameLayout previewArea = ViewBindings.findChildViewById(rootView, id);
            if (previewArea == null) {
                break missingId;
            }

            id = R.id.scan_close_lottie;
            ImageView scanCloseLottie = ViewBindings.findChildViewById(rootView, id);
            if (scanCloseLottie == null) {
                break missingId;
            }

            id = R.id.scan_lottie;
            LottieAnimationView scanLottie = ViewBindings.findChildViewById(rootView, id);
            if (scanLottie == null) {
                break missingId;
            }

            id = R.id.scan_lottie_part;
            ConstraintLayout scanLottiePart = ViewBindings.findChildViewById(rootView, id);
            if (scanLottiePart == null) {
                break missingId;
            }

            id = R.id.scan_tips_down;
            TextView scanTipsDown = ViewBindings.findChildViewById(rootView, id);
            if (scanTipsDown == null) {
                break missingId;
            }

            id = R.id.scan_tips_up;
            TextView scanTipsUp = ViewBindings.findChildViewById(rootView, id);
            if (scanTipsUp == null) {
                break missingId;
            }

            // The zoom view is fetched as a plain View because it is not stored directly; only its
            // presence is checked at this level.
            id = R.id.zoom;
            View zoom = ViewBindings.findChildViewById(rootView, id);
            if (zoom == null) {
                break missingId;
            }
            // The nested binding, not the raw zoom view, is what the constructor receives and what
            // zoomLayout exposes.
            ZoomBinding zoomBinding = ZoomBinding.bind(zoom);

            // The root is cast to ConstraintLayout, so a root of any other type fails here with a
            // ClassCastException even after every child was found.
            return new ActivityScanBinding((ConstraintLayout) rootView, cameraBottom, cameraTop,
                capture, captureModeLayout, close, flash, flashAuto, flashChooser, flashGroup,
                flashLight, flashOff, flashOn, gallery, imageProgress, mask, modeRecyclerview,
                previewArea, scanCloseLottie, scanLottie, scanLottiePart, scanTipsDown, scanTipsUp,
                zoomBinding);
        }
        // Turns the numeric ID into its full resource name so the message identifies the view; for
        // example, a missing flash_group yields a name ending in id/flash_group.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException although nothing was dereferenced; only the first
        // missing view in lookup order is reported, so if several are absent, each one surfaces
        // only after the ones before it are present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
