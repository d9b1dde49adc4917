// Stand-in for EasyImage 3.x (not served by any registry reached here): where a picture came from.
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    CAMERA_IMAGE, GALLERY
}
