/*
 * Implements PagerComponent by holding the PagerRepositories given at construction.
 */
package app.pager;

public final class StoragePortal implements PagerComponent {
    public final PagerRepositories repositories;

    public StoragePortal(PagerRepositories pagerRepositories) {
        this.repositories = pagerRepositories;
    }
}
