// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ViewRenderable (Sceneform is served by no
// registry): an Android view shown flat in the scene, facing its node's +Z, sized by its ViewSizer and
// hung from its bottom edge or its centre. SceneView draws it and passes taps on it to the view.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ar.sceneform.collision.CollisionShape;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {
    /**
     * Sceneform's enum also has TOP; this stub offers only these two.
     */
    public enum VerticalAlignment {
        BOTTOM,
        CENTER
    }

    private final View view;
    private ViewSizer sizer = new DpToMetersViewSizer(250);
    private VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;

    private ViewRenderable(View view) {
        this.view = view;
        // The view's own quad takes taps.
        setCollisionShape(new CollisionShape() {
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public View getView() {
        return view;
    }

    public ViewSizer getSizer() {
        return sizer;
    }

    public void setSizer(ViewSizer sizer) {
        this.sizer = sizer;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public static final class Builder {
        private Context context;
        private int layoutResId;
        private View view;

        public Builder setView(Context context, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setView(Context context, View view) {
            this.context = context;
            this.view = view;
            return this;
        }

        /** Builds at once on the calling (main) thread; the future is already complete. */
        public CompletableFuture<ViewRenderable> build() {
            View built = view != null ? view
                    : LayoutInflater.from(context).inflate(layoutResId, new FrameLayout(context), false);
            return CompletableFuture.completedFuture(new ViewRenderable(built));
        }
    }
}
