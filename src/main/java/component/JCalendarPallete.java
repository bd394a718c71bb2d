package component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

/**
 * Date field of the forms, typed as MM/dd/yyyy. Text that is not a date is refused: the field
 * goes back to its last date when it loses the focus. Emptied, it holds no date. The bound
 * property "date" fires when a date is committed or set.
 */
public class JCalendarPallete extends JPanel {

    private final JFormattedTextField dateField;

    public JCalendarPallete() {
        super(new BorderLayout());
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        format.setLenient(false);
        DateFormatter formatter = new DateFormatter(format) {
            @Override
            public Object stringToValue(String text) throws ParseException {
                return text == null || text.trim().isEmpty() ? null : super.stringToValue(text);
            }
        };
        formatter.setValueClass(Date.class);
        dateField = new JFormattedTextField(new DefaultFormatterFactory(formatter));
        dateField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        dateField.setPreferredSize(new Dimension(103, dateField.getPreferredSize().height));
        // A date needs its width: a tight layout must not squeeze the field below it.
        dateField.setMinimumSize(dateField.getPreferredSize());
        dateField.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                firePropertyChange("date", evt.getOldValue(), evt.getNewValue());
            }
        });
        add(dateField, BorderLayout.CENTER);
    }

    public Date getDate() {
        return (Date) dateField.getValue();
    }

    public void setDate(Date date) {
        dateField.setValue(date);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        dateField.setEnabled(enabled);
    }
}
