/*
 * Stand-in for the Luban image compression library (top.zibin.luban): the file filter.
 * Written from the app's calls; the real library is not available here.
 */
package top.zibin.luban;

/** Returns false for a path that must not be compressed; that file is passed on unchanged. */
public interface CompressionPredicate {
    boolean apply(String path);
}
