// Stands in for the platform interface that Fresco 1.3.0 uses and newer Android versions no longer ship.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
