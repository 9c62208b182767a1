/*
 * Compile stand-in for the old support library's Fragment: Glide 3 names it in its with(..)
 * overloads, so javac needs the class to pick one. Nothing creates it.
 */
package android.support.v4.app;

public class Fragment {
}
