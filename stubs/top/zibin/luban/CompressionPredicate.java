package top.zibin.luban;

/**
 * Stand-in for Luban (top.zibin.luban, not served by any registry here): true when the image at
 * path is to be compressed.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
