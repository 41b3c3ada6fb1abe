package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment (android.support.v4, left out of the build):
 * arouter-api 1.5.2 tests fragment routes against this name, which no class of the app extends
 * (its fragments are androidx ones and get their arguments from the host that shows them).
 */
public class Fragment {
}
