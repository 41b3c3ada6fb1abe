/*
 * Empty interface declaring no members; implementing it adds no behavior.
 */
package app.adapter.module;

public interface LoadMoreContract {
}
