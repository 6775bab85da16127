/*
 * Wraps one a_3 instance under the UpstreamSource type, fixed at construction in a private final
 * field.
 */
package app.upstream;

public final class DataSourceHolder implements UpstreamSource {

    private final com.torsano.exoplayer2.upstream.a_2.a_3 upstreamFactory;

    public DataSourceHolder(com.torsano.exoplayer2.upstream.a_2.a_3 upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }

}
