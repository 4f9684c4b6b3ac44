/*
 * Maps each raw resource name to an integer identifier in a public static field. The private
 * constructor prevents instances, so the fields are reached only through the class.
 */
package com.tools.app;

public final class R$raw {
    private R$raw() {
    }

    /**
     * Values rise by one per field, following the alphabetical order of the names.
     */
    public static int keep_arcore = 2131755008;
    public static int sceneform_camera_material = 2131755009;
    public static int sceneform_default_light_probe = 2131755010;
    public static int sceneform_face_mesh = 2131755011;
    public static int sceneform_face_mesh_occluder = 2131755012;
    public static int sceneform_footprint = 2131755013;
    public static int sceneform_opaque_colored_material = 2131755014;
    public static int sceneform_opaque_textured_material = 2131755015;
    public static int sceneform_plane_material = 2131755016;
    public static int sceneform_plane_shadow_material = 2131755017;
    public static int sceneform_transparent_colored_material = 2131755018;
    public static int sceneform_transparent_textured_material = 2131755019;
    public static int sceneform_view_renderable = 2131755020;
}
