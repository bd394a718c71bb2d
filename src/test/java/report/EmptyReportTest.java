package report;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/**
 * A report over an empty table is filled without error: its title and column headers, no detail
 * lines. In a class of its own so that no other test has put rows in the table.
 */
public class EmptyReportTest {

    @Test
    public void emptyTableGivesTitleAndHeadersOnly() {
        List<String> texts = ReportsTest.texts(new BuildingReport());
        assertEquals(List.of("Building List", "Code", "Building", "Description"), texts);
    }
}
