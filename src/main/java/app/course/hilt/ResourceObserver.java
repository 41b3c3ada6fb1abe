/*
 * Shared observer, reachable through INSTANCE, that casts each emitted value to Resource; a value
 * of any other type throws ClassCastException.
 */
package app.course.hilt;

import androidx.lifecycle.Observer;

import com.jalmezo.base.data.response.Resource;

public final class ResourceObserver<T> implements Observer {
    public static final ResourceObserver INSTANCE = new ResourceObserver();

    @Override
    public final void onChanged(Object value) {
        // The result is not used.
        Resource resource = (Resource) value;
    }
}
