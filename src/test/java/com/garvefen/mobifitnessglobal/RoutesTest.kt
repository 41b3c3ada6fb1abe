/*
 * Checks that the app's generated ARouter tables list exactly the @Route paths found in the built
 * sources, then opens every listed path. The root table is loaded by reflection and fills a map of
 * group names to group classes, and each group class then adds its paths to one path-to-RouteMeta
 * map. Fragment routes must navigate to an instance of their destination class. Every other route
 * must be an activity route whose launch names its destination and resolves against the manifest.
 */
package com.garvefen.mobifitnessglobal

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.garvefen.user.startedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every @Route path, as the generated tables list it, opens its own screen through ARouter in the running app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppServiceHost::class])
class RoutesTest {
    @Test
    fun everyRoutedPathOpensItsScreen() {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app").getConstructor().newInstance() as IRouteRoot).loadInto(groups)
        val routes = HashMap<String, RouteMeta>()
        // Each group adds its own paths to the shared map, so a path given twice collapses to one
        // key, just as toSet collapses the declared side.
        groups.values.forEach { it.getConstructor().newInstance().loadInto(routes) }
        // every @Route of the built sources (the sources less pom.xml's exclusion list) is in the tables
        val declared = File("target/included-sources").walk().filter { it.extension == "java" || it.extension == "kt" }
            .flatMap { Regex("""@Route\(path = "([^"]+)"""").findAll(it.readText()).map { m -> m.groupValues[1] } }.toSet()
        // Sorting both sides makes the check ignore map order, and a missing or extra path shows
        // up by name in the failure.
        assertEquals(declared.sorted(), routes.keys.sorted())

        val app = RuntimeEnvironment.getApplication()
        // A started activity is passed to navigation so activity routes launch from an activity
        // context.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for ((path, meta) in routes) {
            if (meta.type == RouteType.FRAGMENT) {
                // For a fragment route, navigation returns the fragment itself, and its runtime
                // class must be the table's destination; the path is the failure message.
                assertEquals(path, meta.destination, ARouter.getInstance().build(path).navigation()!!.javaClass)
            } else {
                assertEquals(path, RouteType.ACTIVITY, meta.type)
                ARouter.getInstance().build(path).navigation(host)
                val opened = startedActivity()
                assertEquals(path, meta.destination.name, opened.component!!.className)
                // resolveActivity returns null when no manifest entry matches the intent's
                // component.
                assertNotNull("$path is in the manifest", app.packageManager.resolveActivity(opened, 0))
            }
        }
    }
}
