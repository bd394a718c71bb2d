package bean;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A report the program can run: its report class, its title, whether it is offered (active)
 * and whether it asks for parameters (parameterized).
 */
@Entity
public class Report implements Serializable {

    @Id
    private Integer id;
    private String className;
    private String title;
    private boolean active;
    private boolean parameterized;

    /**
     * Creates an empty record.
     */
    public Report() {
    }

    /**
     * Creates a record with the given values.
     */
    public Report(int id, String className, String title, boolean active, boolean parameterized) {
        this.id = id;
        this.className = className;
        this.title = title;
        this.active = active;
        this.parameterized = parameterized;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isParameterized() {
        return parameterized;
    }

    public void setParameterized(boolean parameterized) {
        this.parameterized = parameterized;
    }
}
