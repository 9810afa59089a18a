// Stand-in for Crashlytics' BreadcrumbHandler (library internal): takes analytics events as breadcrumbs.
package handlers;

public interface EventHandler {
}
