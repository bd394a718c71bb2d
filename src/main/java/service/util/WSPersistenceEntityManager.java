package service.util;

import constants.Constants;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Hands out the one entity manager the forms share, on the persistence unit that
 * Constants.PERSISTENCE_UNIT names. Its transaction is always open: the forms commit or roll back
 * and then begin again.
 */
public class WSPersistenceEntityManager {

    private static EntityManagerFactory factory;
    private static EntityManager entityManager;

    public static synchronized EntityManager getInstance() {
        if (entityManager == null || !entityManager.isOpen()) {
            if (factory == null) {
                factory = Persistence.createEntityManagerFactory(Constants.PERSISTENCE_UNIT);
            }
            entityManager = factory.createEntityManager();
        }
        if (!entityManager.getTransaction().isActive()) {
            entityManager.getTransaction().begin();
        }
        return entityManager;
    }
}
