// Stand-in for an R8 outline of an API-26 call: d() is ContentResolver.query with query arguments.
package E1;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class a_2 {
    public static Cursor d(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        return resolver.query(uri, projection, queryArgs, null);
    }
}
