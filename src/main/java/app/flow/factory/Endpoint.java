/*
 * A base type whose getters return data only when the instance is a ClipsScope or a SearchScope.
 * Otherwise getName and getImage return null and getTitle returns an empty string.
 */
package app.flow.factory;

import com.torsano.scope.ClipsScope;
import com.torsano.scope.SearchScope;
import com.torsano.search.SearchInput;

public abstract class Endpoint
{
  public Endpoint(int marker) {
    this();
  }

  public Endpoint() {
  }

  public final String getName() {
    return this instanceof ClipsScope ? ((ClipsScope)this).getCategory() : null;
  }

  public final String getTitle() {
    return this instanceof ClipsScope ? ((ClipsScope)this).getCollectionId() : "";
  }

  public final SearchInput getImage() {
    return this instanceof SearchScope ? ((SearchScope)this).getSearchInput() : null;
  }
}
