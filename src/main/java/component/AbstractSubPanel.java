package component;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceUnitUtil;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

import service.util.WSPersistenceEntityManager;

import util.PanelUtil;

/**
 * A tab of child rows of the record selected in a form (the host). The host builds it through
 * initSubRecord, loads its rows on each selection change, and saves and deletes them with its own
 * record.
 */
public abstract class AbstractSubPanel extends JPanel {

    /** The host's record whose children are shown, set by loadSubRecords. */
    protected Object parentRecord;
    /** The children as loaded; the host deletes those no longer in the master list on save. */
    protected List origRecords = new ArrayList();
    /** The form hosting this panel, set by its initSubRecords. */
    AbstractPanel host;
    /** Whether initSubRecord has built the panel. */
    boolean built;

    public abstract JTable getMasterTable();

    public abstract List getMasterList();

    public abstract void initSubRecord();

    public abstract void loadSubRecords(Object parent);

    public abstract void deleteSubRecords();

    public abstract JButton getNewButton();

    public abstract void putKeyValue(Object parent, Object child);

    /**
     * The host's entity manager, whose transaction is open; on its own, the shared one.
     */
    public EntityManager getEntityManager() {
        return host != null ? host.getEntityManager() : WSPersistenceEntityManager.getInstance();
    }

    /**
     * A panel shown on its own, with no host to build it, builds itself first.
     */
    @Override
    public void addNotify() {
        if (!built) {
            built = true;
            initSubRecord();
            PanelUtil.setListData(origRecords, getMasterList());
        }
        super.addNotify();
    }

    /**
     * The selected child row, or null when no row is selected.
     */
    public Object getCurrentBean() {
        return AbstractPanel.selectedBean(getMasterTable(), getMasterList());
    }

    /**
     * Copies the parent's key into the selected child row.
     */
    public void putOtherValues() {
        Object child = getCurrentBean();
        if (parentRecord != null && child != null) {
            putKeyValue(parentRecord, child);
        }
    }

    /**
     * The scripted test run of this panel; the panels add their steps.
     */
    protected void runRobot(AbstractRobotTester robot) {
    }

    /**
     * The panel's own Save. Inside a form it is the form's Save of the selected record, which checks
     * the fields and stores the parent before its rows; on its own it stores its rows, deletes the
     * rows removed since they were loaded, and commits.
     */
    protected void saveSubRecords() {
        if (host != null) {
            if (host.getBean() != null) {
                host.saveRecord();
            }
            return;
        }
        final EntityManager em = getEntityManager();
        AbstractPanel.commit(this, em, "The rows were not saved: ", new Runnable() {
            public void run() {
                storeSubRecords(em);
            }
        });
    }

    /**
     * Stores the rows, with the parent's key where there is a parent, and deletes the removed
     * ones (rows loaded whose id is no longer listed, even if the list was read again); the
     * caller commits.
     */
    void storeSubRecords(EntityManager em) {
        PersistenceUnitUtil util = em.getEntityManagerFactory().getPersistenceUnitUtil();
        Set<Object> listed = new HashSet<Object>();
        for (Object child : getMasterList()) {
            if (parentRecord != null) {
                putKeyValue(parentRecord, child);
            }
            AbstractPanel.store(em, child);
            listed.add(util.getIdentifier(child));
        }
        for (Object child : origRecords) {
            if (!listed.contains(util.getIdentifier(child))) {
                AbstractPanel.remove(em, child);
            }
        }
        PanelUtil.setListData(origRecords, getMasterList());
    }
}
