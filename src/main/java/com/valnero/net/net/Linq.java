/*
 * Small fluent wrapper over a list: of wraps it, map builds a new wrapped list eagerly, and first
 * or join read the result.
 */
package com.valnero.net.net;

import java.util.ArrayList;
import java.util.List;

public class Linq<T> {

    public interface Func<T, R> {
        R apply(T t);
    }

    private final List<T> items;

    private Linq(List<T> items) {
        // A null list becomes empty; any other list is kept by reference.
        this.items = items != null ? items : new ArrayList<T>();
    }

    public static <T> Linq<T> of(List<T> items) {
        return new Linq<>(items);
    }

    public <R> Linq<R> map(Func<T, R> func) {
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(func.apply(item));
        }
        return new Linq<>(result);
    }

    public T first() {
        // Null on empty, and also when the first element is null.
        return items.isEmpty() ? null : items.get(0);
    }

    public String join(String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // Nulls append as null, and [1, 2] joined with a comma gives 1,2.
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
