/*
 * Provider subtype with no members of its own, implemented by InstanceFactory.
 */
package app.inject.internal;

import javax.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {
}
