/*
 * Resolves a picker Uri to a filesystem path. Document Uris have their id split at ':' into a kind
 * and a value, and the provider authority picks the branch. The download branch, the media branch
 * and plain content Uris all go through getDataColumn, which asks the content resolver for the
 * single _data column. File Uris skip any query and give their path directly.
 */
package cn.fennenia.frame.base;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a Uri from a picker into a file path, including the document Uris of Android 4.4+.
 */
public class GetPathFromUri4kitkat {

    /**
     * Handles document Uris (external storage, downloads, media), content Uris through their
     * _data column, and file Uris. Gives null when no path is found.
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A document id such as "image:42" splits into {"image", "42"}: split[0] picks the
            // volume or media table and split[1] the relative path or row id.
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume is mapped; any other external-storage volume falls
                // through to the final return null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // The downloads branch treats the whole document id as a numeric row id and
                // appends it to the public downloads Uri, so no selection is passed.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Any media kind other than image or audio is looked up in the video table.
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                // The row is chosen by matching _ID against the part after ':', passed as a
                // selection argument rather than joined into the query text.
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the _data value of the first matched row; a null cursor or an empty result gives
     * null. The finally block closes the cursor on every return path, including an exception from
     * getColumnIndexOrThrow.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
