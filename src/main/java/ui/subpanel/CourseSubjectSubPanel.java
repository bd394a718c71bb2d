package ui.subpanel;

import bean.Course;
import bean.CourseSubject;
import bean.Subject;

import com.sun.java.util.BindingCollections;

import component.AbstractSubPanel;
import component.ButtonManagerPallete;
import component.JComboBoxPallete;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.beans.binding.Binding;
import javax.beans.binding.BindingContext;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.binding.ParameterKeys;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import util.PanelUtil;

/**
 * The subjects of a course: CourseSubject rows linked to the host's Course by courseCode. The UI
 * is built by initSubRecord, not by a constructor.
 */
public class CourseSubjectSubPanel extends AbstractSubPanel
{

    private ButtonManagerPallete buttonManagerPallete1;
    private JComboBoxPallete cboPreferredSemester;
    private JComboBoxPallete cboPreferredYear;
    private JComboBoxPallete cboSubject;
    private JButton deleteButton;
    private EntityManager entityManager;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private List<CourseSubject> list;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JButton newButton;
    private JLabel preferredSemesterLabel;
    private JLabel preferredYearLabel;
    private JButton refreshButton;
    private JButton saveButton;
    private JLabel subjectLabel;
    private List<Subject> subjectList;
    private Query subjectQuery;
    private BindingContext bindingContext;

    private void initComponents()
    {
        bindingContext = new BindingContext();

        entityManager = getEntityManager();
        // The table starts empty: it shows no course's subjects until loadSubRecords receives a
        // course. The list is observable, so add, remove and clear show up in the table.
        list = BindingCollections.observableList(new ArrayList<CourseSubject>());
        subjectQuery = entityManager.createQuery("SELECT s FROM Subject s");
        // The subjects offered by the combo are loaded once, at init, through the same entity
        // manager as Save and Refresh.
        subjectList = subjectQuery.getResultList();

        buttonManagerPallete1 = new ButtonManagerPallete();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        subjectLabel = new JLabel();
        cboSubject = new JComboBoxPallete();
        preferredYearLabel = new JLabel();
        cboPreferredYear = new JComboBoxPallete();
        preferredSemesterLabel = new JLabel();
        cboPreferredSemester = new JComboBoxPallete();
        jPanel2 = new JPanel();
        newButton = new JButton();
        deleteButton = new JButton();
        refreshButton = new JButton();
        saveButton = new JButton();

        FormListener formListener = new FormListener();

        buttonManagerPallete1.setBtnDelete(deleteButton);
        buttonManagerPallete1.setBtnNew(newButton);
        buttonManagerPallete1.setBtnRefresh(refreshButton);
        buttonManagerPallete1.setBtnSave(saveButton);
        buttonManagerPallete1.setDisableOnRefresh1(cboSubject);
        buttonManagerPallete1.setDisableOnRefresh2(cboPreferredYear);
        buttonManagerPallete1.setDisableOnRefresh3(cboPreferredSemester);
        buttonManagerPallete1.setHideDeleteButton(true);
        buttonManagerPallete1.setHideRefreshButton(true);
        buttonManagerPallete1.setMasterTable(masterTable);

        // Table columns 0 to 2 map in order to subject, preferredYear and preferredSemester.
        Binding binding = new Binding(list, null, masterTable, "elements");
        Binding childBinding;
        childBinding = binding.addChildBinding("${subject}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 0);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${preferredYear}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 1);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, String.class);
        childBinding = binding.addChildBinding("${preferredSemester}", null);
        childBinding.putParameter(ParameterKeys.COLUMN, 2);
        childBinding.putParameter(ParameterKeys.COLUMN_CLASS, Integer.class);
        bindingContext.addBinding(binding);
        binding.bind();
        masterScrollPane.setViewportView(masterTable);

        jPanel1.setLayout(new GridBagLayout());

        subjectLabel.setText("Subject:");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(subjectLabel, gridBagConstraints);

        // The subject combo lists subjectList and shows comboDisplay. Its code is the subject's
        // code, which follows the selected row's subject.
        binding = new Binding(subjectList, null, cboSubject, "elements");
        binding.addChildBinding("${comboDisplay}", null);
        bindingContext.addBinding(binding);
        bindingContext.addBinding(masterTable, "${selectedElement.subject}", cboSubject, "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboSubject, gridBagConstraints);

        preferredYearLabel.setText("Preferred Year:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(preferredYearLabel, gridBagConstraints);

        cboPreferredYear.setModel(new DefaultComboBoxModel(new String[]
                {
                    "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"
                }));
        // The combo's code follows the selected row's preferredYear. The items are the strings "1"
        // to "10".
        bindingContext.addBinding(masterTable, "${selectedElement.preferredYear}", cboPreferredYear, "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboPreferredYear, gridBagConstraints);

        preferredSemesterLabel.setText("Preferred Semester:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 2, 0);
        jPanel1.add(preferredSemesterLabel, gridBagConstraints);

        cboPreferredSemester.setModel(new DefaultComboBoxModel(new String[]
                {
                    "1", "2", "3", "4"
                }));
        // Semester choices are limited to "1" to "4"; putOtherValues reads the choice back through
        // getIntCode.
        bindingContext.addBinding(masterTable, "${selectedElement.preferredSemester}", cboPreferredSemester, "code");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 0);
        jPanel1.add(cboPreferredSemester, gridBagConstraints);

        newButton.setText("New");
        newButton.addActionListener(formListener);
        jPanel2.add(newButton);

        deleteButton.setText("Delete");
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(formListener);
        jPanel2.add(deleteButton);

        refreshButton.setText("Refresh");
        refreshButton.addActionListener(formListener);
        jPanel2.add(refreshButton);

        saveButton.setText("Save");
        saveButton.addActionListener(formListener);
        jPanel2.add(saveButton);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);
        jPanel1.add(jPanel2, gridBagConstraints);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, masterScrollPane, GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE))
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(masterScrollPane, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));

        // Binds the detail bindings added above in one step. Each combo then follows the table's
        // selected element.
        bindingContext.bind();
    }

    private class FormListener implements ActionListener
    {

        FormListener()
        {
        }

        public void actionPerformed(ActionEvent evt)
        {
            // Events are routed by comparing the source to each button.
            if (evt.getSource() == newButton)
            {
                CourseSubjectSubPanel.this.newButtonActionPerformed(evt);
            } else if (evt.getSource() == deleteButton)
            {
                CourseSubjectSubPanel.this.deleteButtonActionPerformed(evt);
            } else if (evt.getSource() == refreshButton)
            {
                CourseSubjectSubPanel.this.refreshButtonActionPerformed(evt);
            } else if (evt.getSource() == saveButton)
            {
                CourseSubjectSubPanel.this.saveButtonActionPerformed(evt);
            }
        }
    }

    private void refreshButtonActionPerformed(ActionEvent evt)
    {
        // Rolling back drops every unsaved edit held by this entity manager. The new transaction
        // begun right after lets the next Save or Refresh find an active one. Only this course's
        // rows are read again.
        entityManager.getTransaction().rollback();
        entityManager.getTransaction().begin();
        loadSubRecords(parentRecord);
    }

    private void deleteButtonActionPerformed(ActionEvent evt)
    {
        int selected[] = masterTable.getSelectedRows();
        List<CourseSubject> toRemove = new ArrayList<CourseSubject>(selected.length);
        for (int idx = 0; idx < selected.length; idx++)
        {
            // View indices are mapped to model indices, so the right beans are picked when the
            // table is sorted.
            CourseSubject courseSubject = list.get(masterTable.convertRowIndexToModel(selected[idx]));
            toRemove.add(courseSubject);
        }
        list.removeAll(toRemove);
    }

    private void newButtonActionPerformed(ActionEvent evt)
    {
        CourseSubject courseSubject = new CourseSubject();
        list.add(courseSubject);
        // The new bean is appended, so its list index is the last one.
        int row = list.size() - 1;
        masterTable.setRowSelectionInterval(row, row);
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));
    }

    private void saveButtonActionPerformed(ActionEvent evt)
    {
        saveSubRecords();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        EventQueue.invokeLater(new Runnable()
        {

            public void run()
            {
                JFrame f = new JFrame();
                f.setContentPane(new CourseSubjectSubPanel());
                f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                f.pack();
                f.setVisible(true);
            }
        });
    }

    public JTable getMasterTable()
    {
        return masterTable;
    }

    /**
     * Returns the live bound list, not a copy, so callers' changes show in the table.
     */
    public List getMasterList()
    {
        return list;
    }

    public void initSubRecord()
    {
        initComponents();
    }

    /**
     * A null course, or one with no code yet, gives an empty list. Otherwise the original snapshot
     * and the bound list both receive the rows that carry this course's code.
     */
    public void loadSubRecords(Object parent)
    {
        Course course = (Course) parent;
        parentRecord = parent;
        List lst = new ArrayList();
        if (course != null && course.getCode() != null)
        {
            lst = getEntityManager().createQuery("SELECT a FROM CourseSubject a WHERE a.courseCode = :code")
                    .setParameter("code", course.getCode())
                    .getResultList();
        }
        PanelUtil.setListData(origRecords, lst);
        PanelUtil.setListData(list, lst);
    }

    /**
     * Database rows are deleted only when the course has a code. The bound list is cleared in
     * every case.
     */
    public void deleteSubRecords()
    {
        Course course = (Course) parentRecord;
        if (course != null && course.getCode() != null)
        {
            getEntityManager().createQuery("DELETE FROM CourseSubject a WHERE a.courseCode = :code")
                    .setParameter("code", course.getCode())
                    .executeUpdate();
        }
        PanelUtil.setListData(list, new ArrayList());
    }

    public JButton getNewButton()
    {
        return newButton;
    }

    /**
     * Links a child row to its course by copying the course's code into courseCode.
     */
    public void putKeyValue(Object parent, Object child)
    {
        Course course = (Course) parent;
        CourseSubject courseSubject = (CourseSubject) child;
        courseSubject.setCourseCode(course.getCode());
    }

    /**
     * The parent's fields are filled in before this form's fields. The early return covers the
     * case where no row is selected.
     */
    @Override
    public void putOtherValues()
    {
        super.putOtherValues();
        Course course = (Course) parentRecord;
        CourseSubject courseSubject = (CourseSubject) getCurrentBean();
        if (courseSubject == null)
        {
            return;
        }
        // The subject and year are stored as codes; the semester as an int read from a combo
        // whose items are the strings "1" to "4".
        courseSubject.setSubject(cboSubject.getCode());
        courseSubject.setPreferredYear(cboPreferredYear.getCode());
        courseSubject.setPreferredSemester(cboPreferredSemester.getIntCode());
        if (course != null)
        {
            courseSubject.setCourseCode(course.getCode());
        }
    }
}
