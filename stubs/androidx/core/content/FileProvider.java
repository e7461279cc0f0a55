// Stands in for androidx.core:core (Android-only AAR): FileProvider. getUriForFile maps a file to
// content://<authority>/<path name>/<rest> by the <paths> XML named in the provider's
// "android.support.FILE_PROVIDER_PATHS" meta-data in the manifest (root-path, files-path, cache-path,
// external-path, external-files-path, external-cache-path), and the provider serves those files back.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FileProvider extends ContentProvider {
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    private Map<String, File> mRoots;
    private String mAuthority;

    public static Uri getUriForFile(Context context, String authority, File file) {
        Map<String, File> roots = getRoots(context, authority);
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        Map.Entry<String, File> best = null;
        for (Map.Entry<String, File> root : roots.entrySet()) {
            String rootPath = root.getValue().getPath();
            if (belongsToRoot(path, rootPath)
                    && (best == null || rootPath.length() > best.getValue().getPath().length())) {
                best = root;
            }
        }
        if (best == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        String rootPath = best.getValue().getPath();
        String rest = rootPath.endsWith("/") ? path.substring(rootPath.length()) : path.substring(rootPath.length() + 1);
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(best.getKey()) + '/' + Uri.encode(rest, "/")).build();
    }

    private static boolean belongsToRoot(String path, String rootPath) {
        String root = rootPath.endsWith("/") ? rootPath : rootPath + '/';
        return path.equals(rootPath) || path.startsWith(root);
    }

    // No cache across calls: the roots come from the current app's provider meta-data each time (its
    // files and cache directories differ from one app instance to the next).
    private static Map<String, File> getRoots(Context context, String authority) {
        try {
            return parseRoots(context, authority);
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
        }
    }

    private static Map<String, File> parseRoots(Context context, String authority) throws IOException, XmlPullParserException {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), META_DATA_FILE_PROVIDER_PATHS);
        if (in == null) throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
        Map<String, File> roots = new HashMap<>();
        int type;
        while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) continue;
            String tag = in.getName();
            String name = in.getAttributeValue(null, "name");
            String path = in.getAttributeValue(null, "path");
            File target = null;
            switch (tag) {
                case "root-path": target = new File("/"); break;
                case "files-path": target = context.getFilesDir(); break;
                case "cache-path": target = context.getCacheDir(); break;
                case "external-path": target = Environment.getExternalStorageDirectory(); break;
                case "external-files-path": target = context.getExternalFilesDir(null); break;
                case "external-cache-path": target = context.getExternalCacheDir(); break;
                // Unlike the AndroidX class, this stub has no external-media-path case, so such an
                // entry falls here and adds no root, where the library maps it to the first
                // external media directory.
                default: break;
            }
            // An entry with an empty or missing name is skipped silently here, while the AndroidX
            // class throws IllegalArgumentException for it.
            if (target != null && !TextUtils.isEmpty(name)) {
                File root = path != null ? new File(target, path) : target;
                roots.put(name, root.getCanonicalFile());
            }
        }
        return roots;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        if (info.exported) throw new SecurityException("Provider must not be exported");
        if (!info.grantUriPermissions) throw new SecurityException("Provider must grant uri permissions");
        mAuthority = info.authority.split(";")[0];
        mRoots = getRoots(context, mAuthority);
    }

    private File getFileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        int splitIndex = path.indexOf('/', 1);
        String tag = Uri.decode(path.substring(1, splitIndex));
        path = Uri.decode(path.substring(splitIndex + 1));
        File root = mRoots.get(tag);
        if (root == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
        File file = new File(root, path);
        try {
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        if (!belongsToRoot(file.getPath(), root.getPath())) throw new SecurityException("Resolved path jumped beyond configured root");
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = getFileForUri(uri);
        if (projection == null) projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        // A projection column other than the display name and size stays in this cursor with a
        // null value, while the AndroidX class drops such columns and builds its cursor from the
        // known ones only.
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) row[i] = file.getName();
            else if (OpenableColumns.SIZE.equals(projection[i])) row[i] = file.length();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = getFileForUri(uri);
        int lastDot = file.getName().lastIndexOf('.');
        if (lastDot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(lastDot + 1));
            if (mime != null) return mime;
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return getFileForUri(uri).delete() ? 1 : 0;
    }
}
