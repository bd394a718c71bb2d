/*
 * Stand-in for the early Beans Binding API, which no package registry serves. It keeps only the
 * members this program's forms call and hands the work to beansbinding 1.2.1
 * (org.jdesktop.observablecollections).
 */
package com.sun.java.util;

import java.util.List;

import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Observable lists for the "elements" bindings.
 */
public final class BindingCollections {

    private BindingCollections() {
    }

    /**
     * Wraps the list (it stays the backing list) so that adds, removes, sets and clears made
     * through the returned list show in the table or combo bound to it.
     */
    public static <E> List<E> observableList(List<E> list) {
        return ObservableCollections.observableList(list);
    }
}
