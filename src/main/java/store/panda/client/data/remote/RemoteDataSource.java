package store.panda.client.data.remote;

/**
 * The remote data source that RemoteDataSource_Factory provides; it holds no state.
 */
public class RemoteDataSource {
}
