package app.gallery.mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;
import com.y.nativecodec.StringDecryptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * The device's media provider (authority "media"), which Robolectric lacks, as the tests' host: one
 * row a photo or video file, under the column names the stores ask for (the tokens of their hidden
 * calls) with the value each store reads from that column; image and video mime types begin with the
 * prefixes the records test. It records deletes, inserts and delete requests.
 */
public class MediaHost extends ContentProvider {
    public static final List<Uri> deleted = new ArrayList<>();
    public static final List<ContentValues> inserted = new ArrayList<>();
    public static final List<Uri> deleteRequests = new ArrayList<>();
    private static final List<Object[]> rows = new ArrayList<>();
    private static final List<Object[]> files = new ArrayList<>();
    /** The files table's columns that the installer scan reads: name, path, modified time. */
    private static final String[] FILE_COLUMNS = {StringDecoder.decode(new byte[]{}, 245),
            StringDecoder.decode(new byte[]{}, 43), NativeStringDecoder.decode(new byte[]{}, 77)};

    private static final String[] IMAGE_COLUMNS = {
            StringDecoder.decode(new byte[]{}, 194), NativeStringDecoder.decode(new byte[]{}, 59),
            NativeStringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 244),
            StringDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 83),
            StringDecoder.decode(new byte[]{}, 12), NativeStringDecoder.decode(new byte[]{}, 163),
            NativeStringDecoder.decode(new byte[]{}, 234), NativeStringDecoder.decode(new byte[]{}, 171)};
    private static final String[] VIDEO_COLUMNS = {
            NativeStringDecoder.decode(new byte[]{}, 175), NativeStringDecoder.decode(new byte[]{}, 42),
            StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 86),
            NativeStringDecoder.decode(new byte[]{}, 74), NativeStringDecoder.decode(new byte[]{}, 106),
            StringDecoder.decode(new byte[]{}, 9), NativeStringDecoder.decode(new byte[]{}, 72)};

    /** Registers the provider with no rows. */
    public static void install() {
        rows.clear();
        files.clear();
        deleted.clear();
        inserted.clear();
        deleteRequests.clear();
        Robolectric.setupContentProvider(MediaHost.class, "media");
    }

    /** A photo file of [size] bytes in the pictures folder, listed under [id]. */
    public static File addImage(long id, String name, int size) throws IOException {
        File file = write(Environment.DIRECTORY_PICTURES, name, size);
        rows.add(new Object[]{false, new Object[]{(long) size, file.getAbsolutePath(), id, "Camera", name,
                String.valueOf(size), StringDecryptor.decodeString(new byte[]{}, 226) + "/jpeg", 1000L, 640L, 480L}});
        return file;
    }

    /** A video file of [size] bytes in the movies folder, listed under [id]. */
    public static File addVideo(long id, String name, int size) throws IOException {
        File file = write(Environment.DIRECTORY_MOVIES, name, size);
        rows.add(new Object[]{true, new Object[]{id, name, file.getAbsolutePath(), "1000", "5000",
                StringDecryptor.decodeString(new byte[]{}, 132) + "/mp4", 1000L, (long) size}});
        return file;
    }

    /** A file of the files table (an installer the scan looks at). */
    public static void addFile(File file) {
        files.add(new Object[]{file.getName(), file.getAbsolutePath(), file.lastModified()});
    }

    private static File write(String folder, String name, int size) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPath().endsWith("/file")) {
            MatrixCursor cursor = new MatrixCursor(FILE_COLUMNS);
            for (Object[] row : files) cursor.addRow(row);
            return cursor;
        }
        boolean video = uri.getPath().contains("/video/");
        MatrixCursor cursor = new MatrixCursor(video ? VIDEO_COLUMNS : IMAGE_COLUMNS);
        for (Object[] row : rows) {
            if ((Boolean) row[0] == video) cursor.addRow((Object[]) row[1]);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted.add(values);
        return ContentUris.withAppendedId(uri, 1000 + inserted.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        deleted.add(uri);
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** MediaStore.createDeleteRequest: records the items and answers with the confirmation to show. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        ClipData clip = extras.getParcelable("clip_data");
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            deleteRequests.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
