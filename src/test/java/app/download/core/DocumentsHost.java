package app.download.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import app.storage.util.DocumentTreeAccess;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's documents provider over external storage, which Robolectric lacks, as the tests' host:
 * a document tree whose root is one folder. The device names documents by ids that the scanners
 * compare with tokens of their hidden calls, so a test gives the ids of the folders the scanners
 * look for ({@link #name}); any other file's id is its folder's id, '/', its name. It answers the
 * queries a DocumentFile makes (a document, a folder's children) and deletes a document's file. {@link #install} registers it, as a documents provider, and grants the app its tree
 * the way the system's folder picker answers {@link DocumentTreeAccess}.
 */
public class DocumentsHost extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT_ID = "root";
    /** DocumentsContract's delete call. */
    private static final String DELETE = "android:deleteDocument";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS};
    private static final Map<String, File> files = new HashMap<>();
    private static final Map<File, String> ids = new HashMap<>();

    /** Registers the provider with [root] as the tree the app is granted. */
    public static void install(File root) {
        files.clear();
        ids.clear();
        name(root, ROOT_ID);
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.name = DocumentsHost.class.getName();
        info.packageName = app.getPackageName();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = app.getPackageName();
        info.exported = true;
        Robolectric.buildContentProvider(DocumentsHost.class).create(info);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(app.getPackageName(), info.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT_ID))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        DocumentTreeAccess.INSTANCE.handleTreeResult(app, picked, true);
    }

    /** Gives [file] the document id [id]. */
    public static void name(File file, String id) {
        files.put(id, file);
        ids.put(file, id);
    }

    private static String idOf(File file) {
        String id = ids.get(file);
        return id != null ? id : idOf(file.getParentFile()) + "/" + file.getName();
    }

    private static File fileOf(String id) throws FileNotFoundException {
        File file = files.get(id);
        if (file != null) return file;
        int slash = id.lastIndexOf('/');
        if (slash < 0) throw new FileNotFoundException(id);
        return new File(fileOf(id.substring(0, slash)), id.substring(slash + 1));
    }

    private static Object value(File file, String column) {
        switch (column) {
            case Document.COLUMN_DOCUMENT_ID: return idOf(file);
            case Document.COLUMN_MIME_TYPE: return file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
            case Document.COLUMN_DISPLAY_NAME: return file.getName();
            case Document.COLUMN_SIZE: return file.length();
            case Document.COLUMN_LAST_MODIFIED: return file.lastModified();
            case Document.COLUMN_FLAGS: return Document.FLAG_SUPPORTS_DELETE;
            default: return null;
        }
    }

    private static void addRow(MatrixCursor cursor, String[] columns, File file) {
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) row[i] = value(file, columns[i]);
        cursor.addRow(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A document (.../document/id) or its children (.../document/id/children), with the columns asked for. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        try {
            File file = fileOf(DocumentsContract.getDocumentId(uri));
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file.listFiles();
                for (int i = 0; children != null && i < children.length; i++) addRow(cursor, columns, children[i]);
            } else if (file.exists()) {
                addRow(cursor, columns, file);
            }
        } catch (FileNotFoundException e) {
            return cursor;
        }
        return cursor;
    }

    /** DocumentsContract.deleteDocument: removes the file. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (DELETE.equals(method)) {
            Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
            try {
                if (!fileOf(DocumentsContract.getDocumentId(uri)).delete()) throw new IllegalStateException("not deleted: " + uri);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Bundle();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
