// Stand-in for AndroidX Fragment: FragmentManager (this app adds no fragments).
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    public ArrayList mBackStack;
    public Fragment mPrimaryNav;
}
