// Stand-in for the old support library's Fragment (not served): ARouter's route processor and router look the
// type up by name. Nothing in this app extends it.
package android.support.v4.app;

public class Fragment {
}
