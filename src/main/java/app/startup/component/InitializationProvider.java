/*
 * Hooks into the host's creation of this provider at start-up to read the provider's own manifest
 * meta-data and hand that bundle to the component initializer's registerFromBundle. Its query and
 * write methods serve no data, answering null or zero.
 */
package app.startup.component;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Created by the host at start-up: builds the components named in its manifest meta-data.
 */
public final class InitializationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        try {
            // The component name is built from this context and class, so the lookup finds this
            // provider's own manifest entry.
            ComponentInitializer.getInstance(getContext()).registerFromBundle(getContext().getPackageManager()
                    .getProviderInfo(new ComponentName(getContext(), getClass()), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry becomes an unchecked CodedException with code 5, which propagates
            // out of onCreate.
            throw new errors.CodedException(5, e);
        }
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
