package component;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import util.PanelUtil;

/**
 * A form over one entity: a master table bound to a live list, detail fields bound to the selected
 * row, and the record actions New, Save, Delete and Refresh. The subclasses answer the six getters
 * from the components their initComponents builds.
 */
public abstract class AbstractPanel extends JPanel {

    /** The buttons the scripted test run clicks: the main window's toolbar buttons. */
    protected JButton mainNewButton;
    protected JButton mainSaveButton;
    protected JButton mainRefreshButton;

    private final List<AbstractSubPanel> subPanels = new ArrayList<AbstractSubPanel>();
    private boolean listening;

    public AbstractPanel() {
        if (MainWindow.mainwindow != null) {
            mainNewButton = MainWindow.mainwindow.getBtnNew();
            mainSaveButton = MainWindow.mainwindow.getBtnSave();
            mainRefreshButton = MainWindow.mainwindow.getBtnReload();
        }
    }

    public abstract String getTitle();

    public abstract JTable getMasterTable();

    public abstract List getMasterList();

    public abstract EntityManager getEntityManager();

    public abstract Query getMasterQuery();

    public abstract Class getBeanClass();

    /**
     * Shows the form's report; forms with a report override it.
     */
    public void report() {
    }

    /**
     * Runs the scripted test of the panel shown in the main window.
     */
    public static void runRobotForPanel() {
        JPanel panel = MainWindow.mainwindow.getShownPanel();
        if (panel instanceof AbstractPanel) {
            ((AbstractPanel) panel).runRobot(new SwingRobotTester());
        }
    }

    /**
     * The scripted test run; the forms add their steps after this.
     */
    protected void runRobot(AbstractRobotTester robot) {
    }

    /**
     * Finds the sub panels inside this form, builds them and has them follow the selected record,
     * starting with the one selected now (none: their lists are emptied).
     */
    public void initSubRecords() {
        findSubPanels(this);
        for (AbstractSubPanel subPanel : subPanels) {
            subPanel.host = this;
            subPanel.built = true;
            subPanel.initSubRecord();
        }
        listenToSelection();
        onChangeRecord(getBean());
    }

    private void findSubPanels(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractSubPanel) {
                subPanels.add((AbstractSubPanel) component);
            } else if (component instanceof Container) {
                findSubPanels((Container) component);
            }
        }
    }

    @Override
    public void addNotify() {
        super.addNotify();
        listenToSelection();
    }

    /**
     * Calls onChangeRecord whenever the selected row changes.
     */
    private void listenToSelection() {
        if (listening || getMasterTable() == null) {
            return;
        }
        listening = true;
        getMasterTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!e.getValueIsAdjusting()) {
                    onChangeRecord(getBean());
                }
            }
        });
    }

    /**
     * Called with the newly selected record, or null when the selection is cleared. The sub panels
     * load that record's children.
     */
    protected void onChangeRecord(Object bean) {
        for (AbstractSubPanel subPanel : subPanels) {
            subPanel.loadSubRecords(bean);
        }
    }

    /**
     * The selected record, or null when no row is selected.
     */
    public Object getBean() {
        return selectedBean(getMasterTable(), getMasterList());
    }

    static Object selectedBean(JTable table, List list) {
        int row = table == null ? -1 : table.getSelectedRow();
        return row < 0 ? null : list.get(table.convertRowIndexToModel(row));
    }

    /**
     * Adds a new record to the list and selects it, so the detail fields edit it.
     */
    public void newRecord() {
        listenToSelection();
        try {
            getMasterList().add(getBeanClass().getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a " + getBeanClass().getName(), e);
        }
        selectRow(getMasterTable().convertRowIndexToView(getMasterList().size() - 1));
    }

    private void selectRow(int row) {
        JTable table = getMasterTable();
        table.setRowSelectionInterval(row, row);
        table.scrollRectToVisible(table.getCellRect(row, 0, true));
    }

    /**
     * Stores the records of the list, then the selected record's children, and commits. A record
     * with an empty mandatory field or a non-number in a decimal field is refused with a message.
     */
    protected void saveRecord() {
        listenToSelection();
        if (getBean() != null && !checkFields(this)) {
            return;
        }
        final EntityManager em = getEntityManager();
        commit(this, em, "The record was not saved: ", new Runnable() {
            public void run() {
                for (Object bean : new ArrayList<Object>(getMasterList())) {
                    store(em, bean);
                }
                for (AbstractSubPanel subPanel : subPanels) {
                    subPanel.storeSubRecords(em);
                }
            }
        });
        reselect();
    }

    /**
     * Selects the selected rows again, so the fields and the children show what was stored, such as
     * a generated id.
     */
    private void reselect() {
        JTable table = getMasterTable();
        int[] rows = table.getSelectedRows();
        table.clearSelection();
        for (int row : rows) {
            table.addRowSelectionInterval(row, row);
        }
        table.repaint();
    }

    /**
     * Removes the selected records, with their children, from the list and the database.
     */
    public void deleteRecord() {
        listenToSelection();
        JTable table = getMasterTable();
        final List<Object> beans = new ArrayList<Object>();
        for (int row : table.getSelectedRows()) {
            beans.add(getMasterList().get(table.convertRowIndexToModel(row)));
        }
        if (beans.isEmpty()) {
            return;
        }
        final EntityManager em = getEntityManager();
        boolean deleted = commit(this, em, "The record was not deleted: ", new Runnable() {
            public void run() {
                for (AbstractSubPanel subPanel : subPanels) {
                    if (beans.contains(subPanel.parentRecord)) {
                        subPanel.deleteSubRecords();
                    }
                }
                for (Object bean : beans) {
                    remove(em, bean);
                }
            }
        });
        if (deleted) {
            getMasterList().removeAll(beans);
        }
    }

    /**
     * Drops unsaved changes and reads the records again into the same list.
     */
    public void refreshRecord() {
        listenToSelection();
        EntityManager em = getEntityManager();
        if (em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
        em.clear();
        begin(em);
        PanelUtil.setListData(getMasterList(), getMasterQuery().getResultList());
    }

    static EntityTransaction begin(EntityManager em) {
        EntityTransaction tx = em.getTransaction();
        if (!tx.isActive()) {
            tx.begin();
        }
        return tx;
    }

    /**
     * Runs the work in the entity manager's transaction and commits it; on a failure it rolls
     * back and tells the user. A transaction is open again afterwards. Returns whether it committed.
     */
    static boolean commit(Component parent, EntityManager em, String failure, Runnable work) {
        EntityTransaction tx = begin(em);
        boolean committed = false;
        try {
            work.run();
            tx.commit();
            committed = true;
        } catch (RuntimeException e) {
            if (tx.isActive()) {
                tx.rollback();
            }
            JOptionPane.showMessageDialog(parent, failure + e.getMessage());
        }
        begin(em);
        return committed;
    }

    /**
     * Inserts a new bean, or merges one read earlier whose row is no longer managed.
     */
    static void store(EntityManager em, Object bean) {
        if (em.contains(bean)) {
            return;
        }
        Object id = em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(bean);
        if (id != null && em.find(bean.getClass(), id) != null) {
            em.merge(bean);
        } else {
            em.persist(bean);
        }
    }

    static void remove(EntityManager em, Object bean) {
        Object id = em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(bean);
        Object managed = em.contains(bean) ? bean : (id == null ? null : em.find(bean.getClass(), id));
        if (managed != null) {
            em.remove(managed);
        }
    }

    /**
     * Checks every JTextFieldPallete inside the container: a mandatory one must not be empty and a
     * decimal one must hold a number or nothing.
     */
    private boolean checkFields(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JTextFieldPallete) {
                JTextFieldPallete field = (JTextFieldPallete) component;
                String text = field.getText() == null ? "" : field.getText().trim();
                if (field.isMandatory() && text.length() == 0) {
                    return refuse(field, "A mandatory field is empty: fill it in before saving.");
                }
                if (field.getDataType() == JTextFieldPallete.DECIMAL && text.length() > 0 && !isNumber(text)) {
                    return refuse(field, "\"" + text + "\" is not a number.");
                }
            } else if (component instanceof Container && !checkFields((Container) component)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean refuse(JTextFieldPallete field, String message) {
        JOptionPane.showMessageDialog(this, message);
        field.requestFocusInWindow();
        return false;
    }
}
