/*
 * Stand-in for the early Beans Binding API, which no package registry serves. It keeps only the
 * members this program's forms call and hands the work to beansbinding 1.2.1
 * (org.jdesktop.beansbinding, org.jdesktop.swingbinding, org.jdesktop.observablecollections).
 */
package javax.beans.binding;

import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.beansbinding.AbstractBindingListener;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.Property;
import org.jdesktop.beansbinding.PropertyHelper;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * One binding of a source to a target, made live by bind() (a second call does nothing).
 * <ul>
 * <li>Target property "elements" of a JTable: the rows are the elements of the source list (an
 * observable list shows its adds and removes); each child binding is a column, ordered by its
 * COLUMN parameter, of class COLUMN_CLASS. Cells are written back to the elements.</li>
 * <li>Target property "elements" of a JComboBox: the items are the elements of the list
 * themselves, shown through the first child expression (a String item shows as itself).</li>
 * <li>Any other target property: the source expression (such as "${selectedElement.code}" on a
 * JTable) is kept in step with the target property in both directions, numbers and dates turned to
 * and from text as needed. Nothing readable (no row selected) clears the target. A JLabel target or
 * a composite expression is only read. A written value repaints a JTable source.</li>
 * </ul>
 */
public class Binding {

    private static final String ELEMENTS = "elements";
    private static final String DATE_PATTERN = "MM/dd/yyyy";

    private final Binding parent;
    private final Object source;
    private final String sourcePath;
    private final Object target;
    private final String targetPath;
    private final List<Binding> childBindings = new ArrayList<Binding>();
    private final Map<String, Object> parameters = new HashMap<String, Object>();
    private org.jdesktop.beansbinding.Binding<?, ?, ?, ?> bound;

    /**
     * A binding of source (sourcePath null: the source itself) to the targetPath property of
     * target.
     */
    public Binding(Object source, String sourcePath, Object target, String targetPath) {
        this(null, source, sourcePath, target, targetPath);
    }

    private Binding(Binding parent, Object source, String sourcePath, Object target,
            String targetPath) {
        this.parent = parent;
        this.source = source;
        this.sourcePath = sourcePath;
        this.target = target;
        this.targetPath = targetPath;
    }

    /**
     * Adds a table column or the combo display: sourcePath is read on each element.
     */
    public Binding addChildBinding(String sourcePath, String targetPath) {
        Binding child = new Binding(this, null, sourcePath, null, targetPath);
        childBindings.add(child);
        return child;
    }

    public void putParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void bind() {
        if (parent != null) {
            parent.bind();
            return;
        }
        if (bound != null) {
            return;
        }
        org.jdesktop.beansbinding.Binding<?, ?, ?, ?> binding;
        if (isElementsBinding() && target instanceof JTable) {
            binding = createTableBinding();
        } else if (isElementsBinding() && target instanceof JComboBox) {
            binding = createComboBinding();
        } else {
            binding = createPropertyBinding();
        }
        binding.bind();
        bound = binding;
    }

    /**
     * BindingContext binds these first, so that the property bindings find rows and items.
     */
    boolean isElementsBinding() {
        return parent == null && ELEMENTS.equals(targetPath);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private List elements() {
        if (sourcePath == null) {
            return (List) source;
        }
        return (List) ELProperty.create(sourcePath).getValue(source);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private org.jdesktop.beansbinding.Binding<?, ?, ?, ?> createTableBinding() {
        JTableBinding tableBinding = SwingBindings.createJTableBinding(
                AutoBinding.UpdateStrategy.READ_WRITE, elements(), (JTable) target);
        List<Binding> columns = new ArrayList<Binding>(childBindings);
        Collections.sort(columns, new Comparator<Binding>() {
            public int compare(Binding a, Binding b) {
                return Integer.compare(a.columnIndex(), b.columnIndex());
            }
        });
        for (Binding child : columns) {
            final JTableBinding.ColumnBinding column = tableBinding.addColumnBinding(
                    new UncachedProperty(ELProperty.create(child.sourcePath)));
            column.setColumnName(columnName(child.sourcePath));
            final Class<?> columnClass = (Class<?>) child.parameters.get(ParameterKeys.COLUMN_CLASS);
            if (columnClass != null) {
                column.setColumnClass(columnClass);
            }
            column.setConverter(new ValueConverter(
                    new Supplier<Class<?>>() {
                        public Class<?> get() {
                            return columnClass == null ? Object.class : columnClass;
                        }
                    },
                    new Supplier<Class<?>>() {
                        public Class<?> get() {
                            return column.getSourceProperty().getWriteType(column.getSourceObject());
                        }
                    }));
        }
        return tableBinding;
    }

    private int columnIndex() {
        Object column = parameters.get(ParameterKeys.COLUMN);
        return column instanceof Integer ? (Integer) column : Integer.MAX_VALUE;
    }

    /**
     * "${lastName}" gives "Last Name".
     */
    private static String columnName(String expression) {
        String name = expression.replace("${", "").replace("}", "").trim();
        name = name.substring(name.lastIndexOf('.') + 1);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (i == 0) {
                text.append(Character.toUpperCase(c));
            } else {
                if (Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1))) {
                    text.append(' ');
                }
                text.append(c);
            }
        }
        return text.toString();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private org.jdesktop.beansbinding.Binding<?, ?, ?, ?> createComboBinding() {
        JComboBox combo = (JComboBox) target;
        JComboBoxBinding comboBinding = SwingBindings.createJComboBoxBinding(
                AutoBinding.UpdateStrategy.READ, elements(), combo);
        if (!childBindings.isEmpty()) {
            combo.setRenderer(new DisplayRenderer(combo.getRenderer(),
                    ELProperty.create(childBindings.get(0).sourcePath)));
        }
        return comboBinding;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private org.jdesktop.beansbinding.Binding<?, ?, ?, ?> createPropertyBinding() {
        final Property sourceProperty = ELProperty.create(sourcePath);
        final Property targetProperty = BeanProperty.create(targetPath);
        boolean readOnly = target instanceof JLabel || !isSingleExpression(sourcePath);
        final AutoBinding binding = Bindings.createAutoBinding(readOnly
                ? AutoBinding.UpdateStrategy.READ : AutoBinding.UpdateStrategy.READ_WRITE,
                source, sourceProperty, target, targetProperty);
        final Object cleared = "selected".equals(targetPath) ? Boolean.FALSE : null;
        binding.setSourceNullValue(cleared);
        binding.setConverter(new ValueConverter(
                new Supplier<Class<?>>() {
                    public Class<?> get() {
                        return targetProperty.getWriteType(target);
                    }
                },
                new Supplier<Class<?>>() {
                    public Class<?> get() {
                        return sourceProperty.getWriteType(source);
                    }
                }));
        // The target is cleared here rather than through a source-unreadable value: that value
        // would also be written back while the user types with no row selected, inside the
        // document's notification.
        binding.addBindingListener(new AbstractBindingListener() {
            @Override
            public void bindingBecameBound(org.jdesktop.beansbinding.Binding bound) {
                if (!sourceProperty.isReadable(source)) {
                    targetProperty.setValue(target, cleared);
                }
            }

            @Override
            public void sourceChanged(org.jdesktop.beansbinding.Binding bound,
                    PropertyStateEvent event) {
                if (event.getNewValue() == PropertyStateEvent.UNREADABLE) {
                    targetProperty.setValue(target, cleared);
                }
            }

            @Override
            public void synced(org.jdesktop.beansbinding.Binding bound) {
                if (source instanceof JTable) {
                    ((JTable) source).repaint();
                }
            }
        });
        return binding;
    }

    private static boolean isSingleExpression(String expression) {
        String text = expression.trim();
        return text.startsWith("${") && text.endsWith("}") && text.indexOf("${", 2) < 0;
    }

    /**
     * Reads and writes through the given property without listening to it, so that a table cell
     * always shows the element's current value (the elements fire no change events, and a
     * listened property would keep showing the value it first read).
     */
    private static final class UncachedProperty extends PropertyHelper<Object, Object> {

        private final Property<Object, Object> property;

        UncachedProperty(Property<Object, Object> property) {
            this.property = property;
        }

        @Override
        public Class<? extends Object> getWriteType(Object source) {
            return property.getWriteType(source);
        }

        @Override
        public Object getValue(Object source) {
            return property.getValue(source);
        }

        @Override
        public void setValue(Object source, Object value) {
            property.setValue(source, value);
        }

        @Override
        public boolean isReadable(Object source) {
            return property.isReadable(source);
        }

        @Override
        public boolean isWriteable(Object source) {
            return property.isWriteable(source);
        }

        @Override
        public String toString() {
            return property.toString();
        }
    }

    /**
     * Shows a combo item through the display expression; a String item, or one the expression
     * cannot read, shows as itself.
     */
    private static final class DisplayRenderer implements ListCellRenderer<Object> {

        private final ListCellRenderer<Object> renderer;
        private final Property<Object, Object> display;

        DisplayRenderer(ListCellRenderer<Object> renderer, Property<Object, Object> display) {
            this.renderer = renderer;
            this.display = display;
        }

        public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                boolean isSelected, boolean cellHasFocus) {
            Object shown = value;
            if (value != null && !(value instanceof String) && display.isReadable(value)) {
                shown = display.getValue(value);
            }
            @SuppressWarnings("unchecked")
            JList<Object> objectList = (JList<Object>) list;
            return renderer.getListCellRendererComponent(objectList, shown, index, isSelected,
                    cellHasFocus);
        }
    }

    /**
     * Turns values to the type of the other side: numbers, dates (MM/dd/yyyy) and booleans to
     * and from text, numbers to other number types. Empty text is null. A value that cannot be
     * turned fails the sync, so nothing is written.
     */
    private static final class ValueConverter extends Converter<Object, Object> {

        private final Supplier<Class<?>> targetType;
        private final Supplier<Class<?>> sourceType;

        ValueConverter(Supplier<Class<?>> targetType, Supplier<Class<?>> sourceType) {
            this.targetType = targetType;
            this.sourceType = sourceType;
        }

        @Override
        public Object convertForward(Object value) {
            return convert(value, typeOf(targetType));
        }

        @Override
        public Object convertReverse(Object value) {
            return convert(value, typeOf(sourceType));
        }

        private static Class<?> typeOf(Supplier<Class<?>> type) {
            try {
                Class<?> result = type.get();
                return result == null ? Object.class : result;
            } catch (RuntimeException e) {
                return Object.class;
            }
        }

        private static Object convert(Object value, Class<?> type) {
            if (value == null) {
                if (type.isPrimitive()) {
                    throw new IllegalArgumentException("No value for a " + type);
                }
                return null;
            }
            Class<?> boxed = box(type);
            if (boxed.isInstance(value)) {
                return value;
            }
            if (boxed == String.class) {
                return format(value);
            }
            if (value instanceof String) {
                String text = ((String) value).trim();
                return text.isEmpty() ? convert(null, type) : parse(text, boxed);
            }
            if (value instanceof Number && Number.class.isAssignableFrom(boxed)) {
                return parse(format(value), boxed);
            }
            throw new IllegalArgumentException("Cannot turn " + value.getClass() + " into " + type);
        }

        private static String format(Object value) {
            if (value instanceof Date) {
                return new SimpleDateFormat(DATE_PATTERN).format((Date) value);
            }
            if (value instanceof Double) {
                double number = ((Number) value).doubleValue();
                if (number == Math.rint(number) && Math.abs(number) < 1e15) {
                    return Long.toString((long) number);
                }
            }
            return value.toString();
        }

        private static Object parse(String text, Class<?> type) {
            if (type == Integer.class) {
                return Integer.valueOf(text);
            } else if (type == Double.class) {
                return Double.valueOf(text);
            } else if (type == Boolean.class) {
                return Boolean.valueOf(text);
            } else if (Date.class.isAssignableFrom(type)) {
                SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
                format.setLenient(false);
                try {
                    return format.parse(text);
                } catch (ParseException e) {
                    throw new IllegalArgumentException("Not a date: " + text, e);
                }
            } else if (type == Object.class) {
                return text;
            }
            throw new IllegalArgumentException("Cannot turn text into " + type);
        }

        private static Class<?> box(Class<?> type) {
            if (type == int.class) {
                return Integer.class;
            } else if (type == double.class) {
                return Double.class;
            } else if (type == boolean.class) {
                return Boolean.class;
            }
            return type;
        }
    }
}
