// Stand-in for ru.pelraro.libverify.requests.response.ClientApiResponseBase (libverify SDK, not in
// the tree and served by no registry): a verification server reply, with the request that made it
// and its status (read by the tree's StatisticsReporter).
package ru.pelraro.libverify.requests.response;

public abstract class ClientApiResponseBase {

    public enum DetailStatus {
        UNKNOWN
    }

    /** The request a response answers. */
    public interface Owner {
        String getApiNameForStatistics();
    }

    public DetailStatus detail_status;

    public abstract Owner getOwner();

    public abstract Object getStatus();
}
