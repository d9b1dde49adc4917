// Stand-in for EasyImage 3.x (not served by any registry reached here; the camera and gallery are
// the device's): asks the system for an image, from the camera into a file of the app's cache or
// from the gallery, and hands the chosen image back to the callback as a file.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only the instance that opened the camera holds its target file, so the camera's result must come
 * back to that instance; a gallery pick is first copied into a new cache file.
 */
public class EasyImage {
    private static final int REQUEST_CAMERA = 34961;
    private static final int REQUEST_GALLERY = 34962;

    private final Context context;
    private final String folderName;
    private File cameraFile;

    private EasyImage(Context context, String folderName) {
        this.context = context;
        this.folderName = folderName;
    }

    public void openCameraForImage(Fragment fragment) {
        cameraFile = newFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        MediaSource source = requestCode == REQUEST_CAMERA ? MediaSource.CAMERA_IMAGE : MediaSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source);
            return;
        }
        try {
            File file = cameraFile;
            if (source == MediaSource.GALLERY) {
                file = newFile();
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            callback.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, source);
        } catch (Exception e) {
            callback.onImagePickerError(e, source);
        }
    }

    private File newFile() {
        File folder = new File(context.getCacheDir(), folderName);
        folder.mkdirs();
        return new File(folder, "image_" + System.currentTimeMillis() + ".jpg");
    }

    public static class Builder {
        private final Context context;
        private String folderName = "EasyImage";

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The flag is ignored in this stub, so no image is copied to a public gallery folder,
         * unlike EasyImage, which copies it there when the flag is true.
         */
        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            return this;
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(context, folderName);
        }
    }
}
