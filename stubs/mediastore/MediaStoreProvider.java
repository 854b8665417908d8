// Stand-in for the system media provider (MediaStore, authority "media"): each inserted entry is a file under external storage at its relative_path.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hosts register it for the authority MediaStore.AUTHORITY ("media"). insert needs _display_name
 * and relative_path (e.g. "Download/SSR990") and creates that file in the public directory its
 * first segment names (Environment.getExternalStoragePublicDirectory); openFile opens it; update stores the columns given
 * (is_pending); query lists _id, _display_name, relative_path, mime_type, is_pending and _data.
 */
public class MediaStoreProvider extends ContentProvider {
    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString("_display_name");
        String relativePath = values.getAsString("relative_path");
        // A missing relative_path throws in this stub, while the system media provider picks a
        // default directory for the collection instead.
        if (name == null || relativePath == null) {
            throw new IllegalArgumentException("_display_name and relative_path are required");
        }
        // relative_path starts with a standard directory (Download, Pictures, ...)
        String[] parts = relativePath.split("/", 2);
        File top = Environment.getExternalStoragePublicDirectory(parts[0]);
        File file = new File(parts.length > 1 ? new File(top, parts[1]) : top, name);
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Rows live only in this in-memory map, so they are gone when the process ends, unlike the
        // system provider's database.
        long id = nextId++;
        ContentValues row = new ContentValues(values);
        row.put("_id", id);
        row.put("_data", file.getAbsolutePath());
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(row.getAsString("_data")),
                ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    /**
     * The uri, projection, selection, selectionArgs and sortOrder are all ignored, and every row
     * comes back with these six columns; the system provider filters, projects and sorts.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = {"_id", "_display_name", "relative_path", "mime_type", "is_pending", "_data"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows.values()) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = rows.remove(ContentUris.parseId(uri));
        return row != null && new File(row.getAsString("_data")).delete() ? 1 : 0;
    }

    @Override
    public synchronized String getType(Uri uri) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        return row == null ? null : row.getAsString("mime_type");
    }
}
