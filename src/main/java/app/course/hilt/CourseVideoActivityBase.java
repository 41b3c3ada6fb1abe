/*
 * Hilt base for the course video activity. On creation it builds or reuses a per-activity
 * component, injects the CourseVideoActivity subclass once, then runs BaseActivity's creation. The
 * component manager is made lazily under componentLock, and default ViewModels go through Hilt's
 * activity factory.
 */
package app.course.hilt;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.course.CourseVideoActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CourseVideoActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Created lazily with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so fields are ready for it; the cast fails unless
        // this is a CourseVideoActivity.
        if (!this.injected) {
            this.injected = true;
            ((CourseVideoInjector) generatedComponent()).injectCourseVideoActivity((CourseVideoActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}
