/*
 * Serves files from the app's cache directory to other apps, each addressed by a single path
 * segment under the authority formed by the package name plus ".provider". onCreate builds the
 * matcher. openFile and query both go through resolveCachedFile, which confines the segment to the
 * cache directory, and openFile opens the result read-only. query answers with one synthesized row
 * describing the file, getType reports image/png for every matching URI, and insert, update and
 * delete change nothing.
 */
package com.renmelix.diary.helpers.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CachedFileProvider extends ContentProvider {

    private static final String CLASS_NAME = "CachedFileProvider";

    private UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Match code 1 stands for any one-segment path; "*" does not span slashes, so nested paths
        // get NO_MATCH.
        uriMatcher.addURI(String.format("%s.%s", getContext().getPackageName(), "provider"), "*", 1);
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final int uriType = uriMatcher.match(uri);
        // Rejects URIs with another authority or more than one path segment before touching the
        // file system.
        if (uriType != 1) {
            Log.v("LOG_TAG", "Unsupported uri: '" + uri + "'.");
            throw new FileNotFoundException("Unsupported uri: " + uri.toString());
        }

        File cachedFile = resolveCachedFile(uri);
        if (cachedFile == null) {
            throw new FileNotFoundException("Unsupported uri: " + uri.toString());
        }
        // Read-only whatever mode was requested; a missing file makes open throw
        // FileNotFoundException.
        return ParcelFileDescriptor.open(cachedFile, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private File resolveCachedFile(Uri uri) {
        String segment = uri.getLastPathSegment();
        if (segment == null) {
            return null;
        }
        try {
            // Both paths are canonicalized so ".." and symbolic links are resolved before the
            // containment test.
            File cacheDir = getContext().getCacheDir().getCanonicalFile();
            File file = new File(cacheDir, segment).getCanonicalFile();
            // The trailing separator rejects the cache directory itself and siblings whose name
            // merely starts the same, such as cache2: segment "." resolves to the cache directory
            // and ".." to its parent, and both fail.
            if (!file.getPath().startsWith(cacheDir.getPath() + File.separator)) {
                return null;
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        final int uriType = uriMatcher.match(uri);
        if (uriType != 1)
            return null;

        // Fixed type for every matched URI, whatever the file's real format.
        return "image/png";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection defaults to these four columns.
        if (projection == null) {
            projection = new String[]{
                    android.provider.MediaStore.MediaColumns.DISPLAY_NAME,
                    android.provider.MediaStore.MediaColumns.SIZE,
                    android.provider.BaseColumns._ID,
                    android.provider.MediaStore.MediaColumns.MIME_TYPE, };
        }

        long now = System.currentTimeMillis();

        MatrixCursor matrixCursor = new MatrixCursor(projection);
        // Unlike openFile, this does not consult the URI matcher; an unresolvable segment yields
        // an empty cursor with the requested columns.
        File file = resolveCachedFile(uri);
        if (file == null) {
            return matrixCursor;
        }
        // Columns not recognized below stay null in the row; SIZE for a file that does not exist
        // reads as 0.
        Object[] resultRow = new Object[projection.length];
        for (int currentColumnPosition = 0; currentColumnPosition < projection.length; currentColumnPosition++) {
            if (projection[currentColumnPosition].compareToIgnoreCase(android.provider.MediaStore.MediaColumns.DISPLAY_NAME) == 0)
                resultRow[currentColumnPosition] = uri.getLastPathSegment();
            else if (projection[currentColumnPosition].compareToIgnoreCase(android.provider.MediaStore.MediaColumns.SIZE) == 0)
                resultRow[currentColumnPosition] = file.length();
            else if (projection[currentColumnPosition].compareToIgnoreCase(android.provider.MediaStore.MediaColumns.DATA) == 0)
                resultRow[currentColumnPosition] = file;
            else if (projection[currentColumnPosition].compareToIgnoreCase(android.provider.MediaStore.MediaColumns.MIME_TYPE) == 0)
                resultRow[currentColumnPosition] = "image/png";
            else if (projection[currentColumnPosition].compareToIgnoreCase(android.provider.MediaStore.MediaColumns.DATE_ADDED) == 0 ||
                    projection[currentColumnPosition].compareToIgnoreCase(android.provider.MediaStore.MediaColumns.DATE_MODIFIED) == 0 ||
                    projection[currentColumnPosition].compareToIgnoreCase(android.provider.MediaStore.MediaColumns.DATE_TAKEN) == 0)
                resultRow[currentColumnPosition] = now;
            else if (projection[currentColumnPosition].compareToIgnoreCase(android.provider.BaseColumns._ID) == 0)
                resultRow[currentColumnPosition] = 0;
            else if (projection[currentColumnPosition].compareToIgnoreCase(android.provider.MediaStore.MediaColumns.ORIENTATION) == 0)
                resultRow[currentColumnPosition] = 0;
        }
        matrixCursor.addRow(resultRow);
        return matrixCursor;
    }

    /**
     * Rows cannot be changed through this provider; delete, insert and update all report that
     * nothing was done.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
