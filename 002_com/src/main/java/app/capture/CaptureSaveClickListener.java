/*
 * Handles a save tap on a capture layout. It reads the layout's 苦 marker, which must be an
 * AdMarker, and takes the express ad's activity and the capture file path from that activity's
 * intent. When the condition below holds, it inserts a MediaStore row built from the ad's output
 * name and its image or video format, then streams the captured file into that row. If the copy
 * succeeds, it deletes the file and stores the new URI on the intent. Image captures then hide the
 * preview and report onComplete, while video captures stop playback and report onStart.
 */
package app.capture;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import app.ui.callback.LoadListener;
import app.ui.callback.Marker;

import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;
import com.luck.lib.camerax.widget.CaptureLayout;

import focus.AdMarker;
import focus.ExpressAdBase;

import storage.FileHelper;
import storage.MediaValues;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public final class CaptureSaveClickListener implements android.view.View.OnClickListener {
    public final CaptureLayout layout;

    public CaptureSaveClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        Marker marker = layout.苦;
        if (marker != null) {
            // The cast throws ClassCastException if 苦 holds any Marker of another type.
            AdMarker adMarker = (AdMarker) marker;
            ExpressAdBase expressAd = adMarker.expressAd;
            Activity activity = expressAd.activity;
            String outputPath = Helpers.getOutputPath(activity.getIntent());
            // On Android 10+ without an output directory, copy the capture into MediaStore.
            boolean saveToMediaStore = Build.VERSION.SDK_INT >= 29 && TextUtils.isEmpty(expressAd.outputDir);
            if (saveToMediaStore) {
                try {
                    Uri uri;
                    ContentValues values;
                    if (expressAd.isImageCapture()) {
                        values = MediaValues.buildImageValues(expressAd.outputName, expressAd.imageFormat);
                        uri = expressAd.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        values = MediaValues.buildVideoValues(expressAd.outputName, expressAd.videoFormat);
                        uri = expressAd.getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    }

                    // insert returns null when no row could be created, and in that case nothing
                    // is copied and the capture file stays in place.
                    if (uri != null) {
                        OutputStream outputStream = expressAd.getContext().getContentResolver().openOutputStream(uri);
                        // The file is deleted and the URI handed to the intent only when copy
                        // reports success, so a failed copy leaves both the file and the intent as
                        // they were.
                        if (FileHelper.copy(new FileInputStream(outputPath), outputStream)) {
                            FileHelper.deleteFile(expressAd.getContext(), outputPath);
                            Helpers.putOutputUri(activity.getIntent(), uri);
                            uri.toString();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // This branch runs whether the MediaStore copy was skipped, failed or succeeded.
            if (adMarker.expressAd.isImageCapture()) {
                // 4 is View.INVISIBLE, so the preview is hidden but keeps its layout space.
                adMarker.expressAd.previewView.setVisibility(4);
                LoadListener loadListener = adMarker.expressAd.loadListener;
                if (loadListener != null) {
                    loadListener.onComplete();
                }
            } else {
                adMarker.expressAd.stopVideoPreview();
                LoadListener loadListener = adMarker.expressAd.loadListener;
                if (loadListener != null) {
                    loadListener.onStart();
                }
            }
        }
    }
}
