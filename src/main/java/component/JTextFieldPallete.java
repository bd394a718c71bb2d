package component;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text field of the forms. Mandatory and data type are only marks: AbstractPanel reads them to
 * refuse Save on an empty mandatory field or a decimal field whose text is not a number. Max
 * columns limits how many characters the field takes (0 = no limit); text beyond it is cut off,
 * whether typed, pasted or set.
 */
public class JTextFieldPallete extends JTextField {

    /**
     * Data type of a field whose text must be a number.
     */
    public static final int DECIMAL = 2;

    private boolean mandatory;
    private int dataType;
    private int maxColumns;

    public JTextFieldPallete() {
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * The limit is a filter on the document. It is added only once a limit is set, so that an
     * unlimited field keeps no filter of its own.
     */
    public void setMaxColumns(int maxColumns) {
        this.maxColumns = maxColumns;
        AbstractDocument document = (AbstractDocument) getDocument();
        if (maxColumns > 0 && !(document.getDocumentFilter() instanceof LimitFilter)) {
            document.setDocumentFilter(new LimitFilter());
        }
    }

    /**
     * Cuts inserted text to the room left under max columns.
     */
    private class LimitFilter extends DocumentFilter {

        @Override
        public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
                throws BadLocationException {
            replace(fb, offset, 0, text, attr);
        }

        @Override
        public void replace(FilterBypass fb, int offset, int length, String text,
                AttributeSet attrs) throws BadLocationException {
            if (text != null && maxColumns > 0) {
                int room = Math.max(0, maxColumns - (fb.getDocument().getLength() - length));
                if (text.length() > room) {
                    text = text.substring(0, room);
                }
            }
            fb.replace(offset, length, text, attrs);
        }
    }
}
