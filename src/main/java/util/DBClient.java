package util;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import service.util.WSPersistenceEntityManager;

/**
 * Runs queries and stores beans through the shared entity manager.
 */
public class DBClient {

    /**
     * Runs a JPQL query and returns its rows. A DELETE statement is executed instead, and an empty
     * list is returned; it is committed with the next save of the form that sent it.
     */
    public static List getList(String jpql) {
        Query query = WSPersistenceEntityManager.getInstance().createQuery(jpql);
        if (jpql.trim().toUpperCase().startsWith("DELETE")) {
            query.executeUpdate();
            return new java.util.ArrayList();
        }
        return query.getResultList();
    }

    /**
     * Stores a bean and commits it. A bean whose id is already in the database is left alone, so
     * running the seed data again neither duplicates nor overwrites rows.
     */
    public static void persistBean(Object bean) {
        EntityManager em = WSPersistenceEntityManager.getInstance();
        Object id = em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(bean);
        if (id != null && em.find(bean.getClass(), id) != null) {
            return;
        }
        em.merge(bean);
        em.getTransaction().commit();
        em.getTransaction().begin();
    }

    /**
     * Runs a JPQL query and puts its rows into the given list in place, so a table bound to that
     * list shows them.
     */
    public static void updateRecordList(String jpql, List target) {
        PanelUtil.setListData(target, getList(jpql));
    }
}
