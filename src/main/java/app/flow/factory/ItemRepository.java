/*
 * Contract for a repository that lists items and, by Endpoint and ScopeHandle, opens, creates,
 * checks, closes and refreshes entries; refresh reports through a callback.
 */
package app.flow.factory;

import java.util.List;

import com.torsano.scope.ScopeHandle;

import kotlin.jvm.functions.Function1;

import app.constants.Constants;

public interface ItemRepository {

    List getItems();

    Constants open(Endpoint endpoint);

    boolean isReady(ScopeHandle handle);

    void refresh(ScopeHandle handle, Endpoint endpoint, Function1 callback);

    void close(ScopeHandle handle);

    Constants create(Endpoint endpoint, ScopeHandle handle);
}
