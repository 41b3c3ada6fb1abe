package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: the one member
 * that the checked-in view-binding classes implement and their callers use.
 */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
