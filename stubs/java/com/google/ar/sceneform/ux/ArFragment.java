// Stand-in for Sceneform UX's com.google.ar.sceneform.ux.ArFragment (Sceneform is served by no registry):
// the fragment that holds the AR view. Its view is an ArSceneView under the hint layout
// (id sceneform_hand_layout, merged into the app's R as a library's ids are). It asks for the camera
// permission, runs the scene while resumed and stops it when paused; without the permission it closes
// the screen. Session failures go to handleSessionException.
package com.google.ar.sceneform.ux;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;
import com.tools.app.R;

public class ArFragment extends Fragment {
    private static final int REQUEST_CAMERA = 1010;

    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        arSceneView = new ArSceneView(inflater.getContext());
        root.addView(arSceneView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The hint here is an empty FrameLayout, where Sceneform's plane discovery shows an
        // animated hand.
        FrameLayout handLayout = new FrameLayout(inflater.getContext());
        handLayout.setId(R.id.sceneform_hand_layout);
        root.addView(handLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        planeDiscoveryController = new PlaneDiscoveryController(handLayout);
        return root;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            arSceneView.resume();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant, onResume starts the scene.
        if (requestCode == REQUEST_CAMERA
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // On a denial this stub toasts and closes the screen at once, whereas Sceneform's
            // fragment first offers a dialog that leads to the app's settings.
            Toast.makeText(requireContext(), "需要相机权限才能使用AR测量", Toast.LENGTH_LONG).show();
            requireActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    protected void handleSessionException(UnavailableException sessionException) {
        Toast.makeText(requireContext(), String.valueOf(sessionException.getMessage()), Toast.LENGTH_LONG).show();
    }
}
