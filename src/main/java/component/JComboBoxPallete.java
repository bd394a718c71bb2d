package component;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.persistence.Id;
import javax.swing.JComboBox;
import java.awt.event.ItemEvent;

import javax.swing.event.ListDataEvent;

/**
 * Combo box whose value is the code of its selected item: an entity's key (its field annotated
 * Id) as text, a String item itself, null with nothing selected. The bound property "code" fires
 * when the selection changes. Item events come only from selections made on the combo (the user,
 * setSelectedItem, setCode); when the binding fills or refills the items, none fire and the
 * selection stays as it was (nothing, if its item is gone). Item listeners hear only selections,
 * not the deselection of the item before: the forms' handlers read the code of the selected item.
 */
public class JComboBoxPallete extends JComboBox<Object> {

    private boolean selecting;
    /** The code last chosen or set; a refill of the items selects its item again once it is back. */
    private String wantedCode;

    public JComboBoxPallete() {
    }

    public String getCode() {
        return codeOf(getSelectedItem());
    }

    /**
     * Selects the item whose code is the given text (trimmed), or nothing if no item has it.
     */
    public void setCode(String code) {
        String wanted = code == null ? null : code.trim();
        for (int i = 0; wanted != null && i < getItemCount(); i++) {
            String itemCode = codeOf(getItemAt(i));
            if (itemCode != null && itemCode.trim().equals(wanted)) {
                setSelectedIndex(i);
                return;
            }
        }
        setSelectedItem(null);
        wantedCode = wanted;
    }

    /**
     * The code as a number; 0 when there is no code.
     */
    public int getIntCode() {
        String code = getCode();
        return code == null || code.trim().isEmpty() ? 0 : Integer.parseInt(code.trim());
    }

    @Override
    public void setSelectedItem(Object item) {
        String oldCode = getCode();
        boolean wasSelecting = selecting;
        selecting = true;
        try {
            super.setSelectedItem(item);
        } finally {
            selecting = wasSelecting;
        }
        wantedCode = getCode();
        firePropertyChange("code", oldCode, getCode());
    }

    @Override
    protected void fireItemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            super.fireItemStateChanged(e);
        }
    }

    @Override
    public void contentsChanged(ListDataEvent e) {
        if (selecting) {
            super.contentsChanged(e);
        } else {
            keepSelection();
        }
    }

    @Override
    public void intervalAdded(ListDataEvent e) {
        if (selecting) {
            super.intervalAdded(e);
        } else {
            keepSelection();
        }
    }

    @Override
    public void intervalRemoved(ListDataEvent e) {
        if (selecting) {
            super.intervalRemoved(e);
        } else {
            keepSelection();
        }
    }

    /**
     * The items changed without a selection on the combo: keeps the selected item if it is still
     * there (the model would select another one), else the item of the code last chosen or set, else
     * nothing, and fires nothing.
     */
    private void keepSelection() {
        Object kept = selectedItemReminder;
        if (kept != null) {
            boolean found = false;
            for (int i = 0; !found && i < dataModel.getSize(); i++) {
                found = kept.equals(dataModel.getElementAt(i));
            }
            if (!found) {
                kept = null;
            }
        }
        for (int i = 0; kept == null && wantedCode != null && i < dataModel.getSize(); i++) {
            if (wantedCode.equals(codeOf(dataModel.getElementAt(i)))) {
                kept = dataModel.getElementAt(i);
            }
        }
        if (dataModel.getSelectedItem() != kept) {
            dataModel.setSelectedItem(kept);
        }
        selectedItemReminder = dataModel.getSelectedItem();
    }

    private static String codeOf(Object item) {
        if (item == null || item instanceof String) {
            return (String) item;
        }
        for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Id.class)) {
                    Object key = keyOf(item, field);
                    return key == null ? null : key.toString();
                }
            }
        }
        return item.toString();
    }

    /**
     * Reads the key through its getter (which also works on a proxy), else the field itself.
     */
    private static Object keyOf(Object item, Field field) {
        String name = field.getName();
        try {
            Method getter = item.getClass().getMethod(
                    "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            return getter.invoke(item);
        } catch (ReflectiveOperationException e) {
            try {
                field.setAccessible(true);
                return field.get(item);
            } catch (ReflectiveOperationException | RuntimeException e2) {
                throw new IllegalStateException("Cannot read the key of " + item, e2);
            }
        }
    }
}
