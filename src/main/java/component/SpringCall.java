package component;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * A callback bean configured in the Spring context (applicationContext.xml). The context starts on
 * the first lookup and lives for the whole program.
 */
public abstract class SpringCall {

    private static ClassPathXmlApplicationContext context;

    public abstract Object call(Object bean);

    private static synchronized ClassPathXmlApplicationContext getContext() {
        if (context == null) {
            context = new ClassPathXmlApplicationContext("applicationContext.xml");
        }
        return context;
    }

    /**
     * Returns the bean configured under the given id.
     */
    public static Object getBean(String name) {
        return getContext().getBean(name);
    }

    /**
     * Returns the callback configured for a key class; the bean id is the key's simple name.
     */
    public static SpringCall getSpringCallBean(Class<?> key) {
        return (SpringCall) getBean(key.getSimpleName());
    }
}
