package component;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Base of the list reports. A subclass names its JasperReports design, supplies the rows and
 * answers each field of a row; this class compiles the design, fills it and shows it.
 */
public abstract class AbstractReport {

    public AbstractReport() {
    }

    /**
     * The rows of the report, one detail line each. A null or empty list gives a report with no
     * detail lines.
     */
    public abstract List getDataCollection();

    /**
     * The value of the design field named field for the given row; its type must match the
     * field's class in the design.
     */
    public abstract Object getFieldValue(String field, Object row);

    /**
     * Classpath path of the design, e.g. "report/xml/Building.jrxml".
     */
    public abstract String getJRXML();

    /**
     * Fills the report and shows it in the JasperReports viewer. Closing the viewer closes only
     * the viewer, not the program.
     */
    public void showReport() {
        JasperViewer.viewReport(fillReport(), false);
    }

    /**
     * Compiles the design named by getJRXML() and fills it with getDataCollection(), asking
     * getFieldValue for every field of every row. Failures are thrown as JRRuntimeException.
     */
    public JasperPrint fillReport() {
        String path = getJRXML();
        InputStream in = AbstractReport.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new JRRuntimeException("Report design not found on the classpath: " + path);
        }
        try {
            JasperReport report;
            try {
                report = JasperCompileManager.compileReport(in);
            } finally {
                in.close();
            }
            List rows = getDataCollection();
            if (rows == null) {
                rows = Collections.EMPTY_LIST;
            }
            return JasperFillManager.fillReport(report, new HashMap<String, Object>(),
                    new ListDataSource(rows));
        } catch (JRException | IOException e) {
            throw new JRRuntimeException("Report " + path + " could not be filled: " + e.getMessage(), e);
        }
    }

    /**
     * Walks the list of rows; each field value comes from getFieldValue(field name, current row).
     */
    private class ListDataSource implements JRDataSource {
        private final Iterator iterator;
        private Object current;

        ListDataSource(List rows) {
            iterator = rows.iterator();
        }

        public boolean next() {
            if (!iterator.hasNext()) {
                return false;
            }
            current = iterator.next();
            return true;
        }

        public Object getFieldValue(JRField field) {
            return AbstractReport.this.getFieldValue(field.getName(), current);
        }
    }
}
