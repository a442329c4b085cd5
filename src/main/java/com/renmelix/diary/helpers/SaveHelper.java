/*
 * Saves one or more bitmaps as PNG files in an app-named folder under the shared Pictures
 * directory, on a background thread, and reports progress to an optional listener. The
 * constructors that receive bitmaps start saving at once; the others only store the activity,
 * listener and prefix until save is called. save stores the list and, below Android 10, requests
 * the storage permission if it is missing. It then starts InitTask, whose doInBackground calls
 * saveImage and whose main-thread callbacks turn the resulting path into saveFinish or saveFailed.
 * saveImage hands the last written file to SingleMediaScanner, and the activity must forward its
 * permission result to onRequestPermissionsResult for the grant or denial handling to run.
 */
package com.renmelix.diary.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renmelix.diary.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SaveHelper {

    /**
     * Shared with InitTask, which reads it on a worker thread when saveImage runs, so it must hold
     * the intended bitmaps until that save completes.
     */
    ArrayList<Bitmap> bitmaps;
    /**
     * Uses the activity as listener only when it implements ISaveHelperInterface; nothing is saved
     * until save is called.
     */
    public SaveHelper(Activity context) {

        ISaveHelperInterface listener = null;
        if (context instanceof ISaveHelperInterface) {
            listener = (ISaveHelperInterface) context;
        }
        mActivity = context;
        if (listener != null) {
            setISaveHelperInterface(listener);
        }
    }

    /**
     * Same listener rule as the one-argument constructor, then saves the bitmap immediately; a
     * null bitmap yields saveFailed only if the activity is a listener.
     */
    public SaveHelper(Activity context, Bitmap bitmap) {
        mActivity = context;
        if (context instanceof ISaveHelperInterface) {
            setISaveHelperInterface((ISaveHelperInterface) context);
        }
        save(bitmap);
    }

    public SaveHelper(Activity context, ArrayList<Bitmap> bitmaps) {
        mActivity = context;
        if (context instanceof ISaveHelperInterface) {
            setISaveHelperInterface((ISaveHelperInterface) context);
        }
        save(bitmaps);
    }

    /**
     * The explicit listener replaces the activity check; a null listener leaves callbacks off but
     * still saves.
     */
    public SaveHelper(Activity context, ISaveHelperInterface listener, Bitmap bitmap) {
        mActivity = context;
        if (listener != null) {
            setISaveHelperInterface(listener);
        }
        save(bitmap);
    }

    public SaveHelper(Activity context, ISaveHelperInterface listener, ArrayList<Bitmap> bitmaps) {
        mActivity = context;
        if (listener != null) {
            setISaveHelperInterface(listener);
        }
        save(bitmaps);
    }

    /**
     * Stores the listener as given, even null, and does not start a save.
     */
    public SaveHelper(Activity context, ISaveHelperInterface listener) {
        mActivity = context;
        setISaveHelperInterface(listener);
    }

    /**
     * Sets the prefix first so that a later save names files prefix plus index; no save starts
     * here.
     */
    public SaveHelper(Activity context, String prefix, ISaveHelperInterface listener) {
        this.mActivity = context;
        setImageNamePrefix(prefix);
        setISaveHelperInterface(listener);
    }

    public SaveHelper(Activity context, String prefix, ISaveHelperInterface listener, Bitmap bitmap) {
        mActivity = context;
        setImageNamePrefix(prefix);
        if (listener != null) {
            setISaveHelperInterface(listener);
        }
        save(bitmap);
    }

    public SaveHelper(Activity context, String prefix, ISaveHelperInterface listener, ArrayList<Bitmap> bitmaps) {
        mActivity = context;
        setImageNamePrefix(prefix);
        if (listener != null) {
            setISaveHelperInterface(listener);
        }
        save(bitmaps);
    }

    /**
     * When non-empty, used as the file name for every bitmap, overriding prefix and timestamps;
     * with several bitmaps each write goes to that one file, leaving only the last image.
     */
    String name;

    public void setImageNamePrefix(String prefix) {
        this.prefix = prefix;
    }

    Activity mActivity;
    public String prefix; // images are named prefix + index + ".png" when set

    /**
     * Request code shared by the permission request, the rationale dialog's retry and the settings
     * screen launch; onRequestPermissionsResult acts only on this code.
     */
    public static final int REQUEST_EXTERNAL_STORAGE_CODE = 102;

    /**
     * Optional; every callback site checks it for null, so saving works without a listener.
     */
    ISaveHelperInterface mISaveHelperInterface;

    /**
     * Wraps the bitmap in a fresh one-item list and follows the same path as save of a list.
     */
    public void save(Bitmap bitmap) {
        bitmaps = new ArrayList<>();
        if (bitmap != null) {
            bitmaps.add(bitmap);
            // Below Android 10, writing to the shared Pictures folder needs
            // WRITE_EXTERNAL_STORAGE; the request is asynchronous and its answer arrives through
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                int permissionCheck = ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE_CODE);
                }
            }
            // Runs without waiting for the permission answer, so this first attempt can fail while
            // the prompt is showing, and a later grant starts another save of the same list.
            saveAs();
        } else {
            if (mISaveHelperInterface != null)
                mISaveHelperInterface.saveFailed();
        }
    }

    /**
     * Keeps the caller's list itself, so changes made to it before the task runs are saved too; a
     * null list reports saveFailed here, and an empty one ends in saveFailed from the task because
     * no file is written.
     */
    public void save(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        if (bitmaps != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                int permissionCheck = ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE_CODE);
                }
            }
            saveAs();
        } else {
            if (mISaveHelperInterface != null)
                mISaveHelperInterface.saveFailed();
        }
    }

    /**
     * Returns only the file name inside the cache directory, not its full path. On any exception
     * the trace is printed and an empty name is returned.
     */
    public String saveInCache(Activity activity, Bitmap bitmap) {
        String filename = "";
        try {
            // Two calls within the same millisecond get the same name, and the second overwrites
            // the first.
            filename = System.currentTimeMillis() + ".jpg";
            File cacheDir = activity.getCacheDir();
            File dest = new File(cacheDir, filename);

            try (FileOutputStream out = new FileOutputStream(dest)) {
                // JPEG at quality 80; try-with-resources closes the stream even if compress
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            filename = "";
        }
        return filename;
    }

    /**
     * Must be called by the activity from its own permission callback, since requestPermissions
     * reports to the activity, not to this helper. Only the first result is examined, matching the
     * single permission requested.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (requestCode) {
                    case REQUEST_EXTERNAL_STORAGE_CODE:
                        // A grant restarts the save with the bitmaps stored by the last save call.
                        saveAs();
                        break;

                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (requestCode == REQUEST_EXTERNAL_STORAGE_CODE) {
                    // True after a plain denial, so a dialog offers to ask again; false once the
                    // user chose not to be asked again, so the other branch points them to the
                    // app's settings instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);

                        alertDialog.setTitle(mActivity.getString(R.string.permission_denied));
                        alertDialog.setMessage(mActivity.getString(R.string.permission_storage));
                        alertDialog.setPositiveButton(mActivity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE_CODE);
                            }
                        });
                        alertDialog.setNegativeButton(mActivity.getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alertDialog.show();
                    } else {
                        //set to never ask again
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                        alertDialog.setTitle(mActivity.getString(R.string.permission_denied));
                        alertDialog.setMessage(mActivity.getString(R.string.no_storage_permission));
                        alertDialog.setPositiveButton(mActivity.getString(R.string.goToSettings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                                intent.setData(uri);
                                // Opens this app's details page; the result returns to the
                                // activity with the same request code, and nothing in this class
                                // restarts the save afterwards.
                                mActivity.startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE_CODE);
                            }
                        });
                        alertDialog.setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alertDialog.show();
                    }
                    // Reported right after either dialog is shown, before the user answers; a
                    // retry that is then granted comes back through this method and saves again.
                    if (mISaveHelperInterface != null) mISaveHelperInterface.saveFailed();
                }

            }
        }
    }



    public void setISaveHelperInterface(ISaveHelperInterface listener) {
        this.mISaveHelperInterface = listener;
    }

    /**
     * Each call makes a new task because an AsyncTask instance runs only once; the thread pool
     * executor lets several saves run in parallel instead of queueing on the serial default.
     */
    private void saveAs() {
        InitTask task = new InitTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);

    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Inner class so it can read the helper's bitmaps and listener; onPreExecute and onPostExecute
     * run on the main thread, doInBackground on a worker.
     */
    public class InitTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Absolute path of the last saved file, written on the worker thread and read in
         * onPostExecute; stays null when saveImage returns null or the file does not exist.
         */
        String path;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mISaveHelperInterface != null) {
                mISaveHelperInterface.saveStart();

            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            File savedImageFile = saveImage(false);
            if (savedImageFile != null) {
                if (savedImageFile.exists()) {
                    path = savedImageFile.getAbsolutePath();
                }
            }

            // Always true; success is seen through a non-null path, a null one is reported as
            // saveFailed.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (mISaveHelperInterface != null) {
                if (path != null) {
                    mISaveHelperInterface.saveFinish(path);
                } else {
                    mISaveHelperInterface.saveFailed();
                }
            }
        }

        @Override
        protected void onCancelled() {
            // Cancellation skips onPostExecute, so failure is reported here instead.
            if (mISaveHelperInterface != null) mISaveHelperInterface.saveFailed();
        }
    }

    /**
     * Writes every bitmap in list order and returns the last file. Returns null when the list is
     * empty, the folder cannot be created or an IOException occurs. The cache flag changes only
     * the name, not the folder.
     */
    public File saveImage(boolean cache) {
        File savedImageFile = null;
        try {
            // The index drives prefix names: prefix "img" gives img0.png, img1.png and so on.
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);

                String name;
                // Precedence is the cache flag, then the fixed name, then prefix plus index, then
                // a millisecond timestamp; InitTask always passes false.
                if (cache) name = String.valueOf(System.currentTimeMillis()) + ".share.jpg";
                else if (this.name != null && !this.name.equals("")) {
                    name = this.name;
                } else {
                    if (prefix != null && !prefix.equals("")) {
                        name = prefix + i + ".png";
                    } else
                        name = String.valueOf(System.currentTimeMillis()) + ".png";
                }

                // Recomputed for each bitmap; a failed mkdirs abandons the rest of the list and
                // returns null, even if earlier files were already written.
                File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), mActivity.getString(R.string.app_name));
                if (!imagePath.exists()) {
                    if (!imagePath.mkdirs()) return null;

                }
                savedImageFile = new File(imagePath, name);

                try (OutputStream fOutputStream = new FileOutputStream(savedImageFile)) {
                    // A recycled bitmap leaves an empty file that still counts as the saved
                    // result.
                    if (!bitmap.isRecycled())
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                    fOutputStream.flush();
                }

            }
            // Only the last file is handed to the media scanner; earlier files from the same list
            // are not scanned here.
            if (savedImageFile != null) new SingleMediaScanner(mActivity, savedImageFile);

            Log.d(TAG, "END -> " + System.currentTimeMillis());
        } catch (IOException e) {
            // Only IOException is caught, and it discards any file already written as the result.
            e.printStackTrace();
            savedImageFile = null;
        }
        return savedImageFile;
    }

    /**
     * saveStart and saveFinish come from InitTask on the main thread; saveFailed also comes
     * straight from save and onRequestPermissionsResult.
     */
    public interface ISaveHelperInterface {
        void saveStart();

        void saveFinish(String pathSavedImage);

        void saveFailed();
    }


    /**
     * Each instance connects on construction, scans its one file once connected, and disconnects
     * when that scan completes.
     */
    public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

        private MediaScannerConnection mediaScanner;
        private File mFile;

        public SingleMediaScanner(Context context, File f) {
            mFile = f;
            mediaScanner = new MediaScannerConnection(context, this);
            mediaScanner.connect();
        }


        public void onMediaScannerConnected() {
            mediaScanner.scanFile(mFile.getAbsolutePath(), null);
        }

        public void onScanCompleted(String path, Uri uri) {
            mediaScanner.disconnect();
        }

    }

    private static final String TAG = "PROBA";

    /**
     * Paths are plain string concatenation onto externalStoragePath, which ends with a separator:
     * with app label L, readFile("a/b.txt") opens the external root, then L/a/b.txt.
     */
    public class AndroidFileIO implements FileIO {


        AssetManager assets;
        public String externalStoragePath;


        public AndroidFileIO(Context context) {
            assets = context.getAssets();

            externalStoragePath = Environment.getExternalStorageDirectory()
                    .toString() + File.separator + getApplicationName(context) + File.separator;

            File file = new File(Environment.getExternalStorageDirectory(), getApplicationName(context));
            // have the object build the directory structure, if needed.

            if (!file.exists()) {
                // If creation fails, later readFile or writeFile calls throw
                // FileNotFoundException.
                file.mkdirs();
            }

        }

        /**
         * Resolves the label through its resource id, so it expects the label to be declared as a
         * string resource.
         */
        public String getApplicationName(Context context) {
            int stringId = context.getApplicationInfo().labelRes;
            return context.getString(stringId);
        }

        @Override
        public boolean fileExsist(String filePath) {
            return new File(externalStoragePath + filePath).exists();
        }

        @Override
        public File returnFile(String filePath) {
            return new File(externalStoragePath + filePath);
        }

        @Override
        public InputStream readAsset(String file) throws IOException {
            // Reads from the APK's assets, independent of externalStoragePath.
            return assets.open(file);
        }

        @Override
        public InputStream readFile(String file) throws IOException {
            return new FileInputStream(externalStoragePath + file);
        }

        @Override
        public OutputStream writeFile(String file) throws IOException {
            return new FileOutputStream(externalStoragePath + file);
        }

    }

    public interface FileIO {


        public boolean fileExsist(String filePath);



        public File returnFile(String filePath);

        public InputStream readAsset(String file) throws IOException;

        public InputStream readFile(String file) throws IOException;

        public OutputStream writeFile(String file) throws IOException;


    }
}
