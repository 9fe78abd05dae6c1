package store.panda.client.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class for mapping list of objects from A to B
 */
public abstract class AbstractMapper<A, B> {
    public abstract B map(A item);

    /**
     * Keeps the order and size of the input. Null results from map stay in the list, and a
     * null list throws.
     */
    public List<B> mapList(List<A> items) {
        List<B> resultList = new ArrayList<>(items.size());
        for (A item : items) {
            resultList.add(map(item));
        }
        return resultList;
    }
}
