/*
 * One page of server results plus the total count; content starts empty when the JSON omits it.
 */
package com.valnero.net.net;

import java.util.ArrayList;
import java.util.List;

public class PagedList<T> {

    private List<T> content = new ArrayList<>();
    private long totalElements;

    public List<T> getContent() {
        return content;
    }

    public long getTotalElements() {
        return totalElements;
    }
}
