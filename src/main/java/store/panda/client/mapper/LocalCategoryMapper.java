package store.panda.client.mapper;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.Insertion;

/**
 * Wraps categories into insertions of the "local_category" type
 */
public class LocalCategoryMapper extends AbstractMapper<Category, Insertion<Category>> {
    @Override
    public Insertion<Category> map(Category category) {
        // Every category gets the same "local_category" tag and is passed through unchanged.
        return new Insertion<>("local_category", category);
    }
}
