// Stand-in for AndroidX core: FontsContractCompat.FontInfo (obfuscated fontprovider.FontResult).
package fontprovider;

import android.net.Uri;

public final class FontResult {
    public int resultCode;
    public Uri uri;
}
