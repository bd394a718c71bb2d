package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Test helpers for driving Swing from the test thread.
 */
public class Gui {

    /** Runs the call on the event thread and returns its result. */
    public static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Runs the step on the event thread and waits for it. */
    public static void run(Runnable step) throws Exception {
        onEdt(() -> {
            step.run();
            return null;
        });
    }

    /** Waits up to ten seconds for the condition. */
    public static void waitFor(BooleanSupplier condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!onEdt(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /** Waits for a shown message dialog, closes it and returns its message. */
    public static String closeMessage() throws Exception {
        AtomicReference<JOptionPane> pane = new AtomicReference<JOptionPane>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane found = find(((JDialog) window).getContentPane(), JOptionPane.class);
                    if (found != null) {
                        pane.set(found);
                        window.dispose();
                        return true;
                    }
                }
            }
            return false;
        }, "a message dialog");
        return String.valueOf(pane.get().getMessage());
    }

    /** Finds the first component of the type inside the container, or null. */
    public static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Reads a private field of a form, such as one of its widgets. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Clicks a button of a form, found by its field name, on the event thread. */
    public static void click(Object owner, String button) throws Exception {
        javax.swing.AbstractButton found = field(owner, button);
        run(found::doClick);
    }

    /** Clicks a button of a form, found by its field name, and returns the message it shows. */
    public static String clickForMessage(Object owner, String button) throws Exception {
        javax.swing.AbstractButton found = field(owner, button);
        EventQueue.invokeLater(found::doClick);
        return closeMessage();
    }

    /**
     * Chooses the first item of the combo whose shown text holds the given text, as a user picks it
     * from the list.
     */
    public static void choose(component.JComboBoxPallete combo, String text) throws Exception {
        run(() -> {
            for (int i = 0; i < combo.getItemCount(); i++) {
                if (shown(combo, i).contains(text)) {
                    combo.setSelectedIndex(i);
                    return;
                }
            }
            throw new AssertionError("No item \"" + text + "\" in the combo");
        });
        org.junit.Assert.assertTrue(shown(combo, combo.getSelectedIndex()).contains(text));
    }

    /** The text the combo shows for its item at the index. */
    public static String shown(component.JComboBoxPallete combo, int index) {
        Object item = combo.getItemAt(index);
        return ((javax.swing.JLabel) combo.getRenderer().getListCellRendererComponent(new javax.swing.JList<Object>(), item, index, false, false)).getText();
    }

    /** Rows committed to the database, read through an entity manager of their own. */
    public static java.util.List stored(String jpql) {
        javax.persistence.EntityManager em = service.util.WSPersistenceEntityManager.getInstance().getEntityManagerFactory().createEntityManager();
        try {
            return em.createQuery(jpql).getResultList();
        } finally {
            em.close();
        }
    }
}
