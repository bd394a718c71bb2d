/*
 * Stand-in for the early Beans Binding API, which no package registry serves. It keeps only the
 * members this program's forms call and hands the work to beansbinding 1.2.1
 * (org.jdesktop.beansbinding, org.jdesktop.swingbinding, org.jdesktop.observablecollections).
 */
package javax.beans.binding;

import java.util.ArrayList;
import java.util.List;

/**
 * The bindings of one form, made live together by bind(). Bindings already bound on their own
 * stay as they are.
 */
public class BindingContext {

    private final List<Binding> bindings = new ArrayList<Binding>();

    public BindingContext() {
    }

    public void addBinding(Binding binding) {
        bindings.add(binding);
    }

    /**
     * Adds a binding of the sourcePath expression on source to the targetPath property of target.
     */
    public Binding addBinding(Object source, String sourcePath, Object target, String targetPath) {
        Binding binding = new Binding(source, sourcePath, target, targetPath);
        bindings.add(binding);
        return binding;
    }

    /**
     * Binds the "elements" bindings first, then the others, each in the order added.
     */
    public void bind() {
        for (Binding binding : bindings) {
            if (binding.isElementsBinding()) {
                binding.bind();
            }
        }
        for (Binding binding : bindings) {
            if (!binding.isElementsBinding()) {
                binding.bind();
            }
        }
    }
}
